/*
 * Shows four fixed watch-face images in a two-column grid and, when Save is tapped, sends the
 * adapter's selected face id to the S5DeviceManager singleton and shows a toast. onCreateView
 * inflates the binding and wires the grid, spacing, adapter and button. onViewCreated then hands
 * the fixed list to the adapter.
 */
package com.seltetix.ui.ft.watchface

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.seltetix.R
import com.seltetix.adapter.FTWatchFaceAdapter
import com.seltetix.adapter.RecyclerItemDecoration
import com.seltetix.databinding.FragmentFtWatchFaceBinding
import com.seltetix.manager.S5DeviceManager
import com.seltetix.model.FTWatchFace
import com.seltetix.ui.base.BaseFragment

class FTWatchFaceFragment : BaseFragment() {
    private lateinit var binding: FragmentFtWatchFaceBinding
    private val adapter by lazy { FTWatchFaceAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFtWatchFaceBinding.inflate(inflater, container, false)
        setupUI(binding)
        return binding.root
    }

    /**
     * Each entry pairs an id from 0 to 3 with the drawable of the same number.
     */
    private val data = listOf(
            FTWatchFace(0, R.drawable.watch_face_0),
            FTWatchFace(1, R.drawable.watch_face_1),
            FTWatchFace(2, R.drawable.watch_face_2),
            FTWatchFace(3, R.drawable.watch_face_3)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setData(data)
    }

    private fun setupUI(binding: FragmentFtWatchFaceBinding) {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        // The span count 2 must match the GridLayoutManager above; getDimension returns pixels as
        // a float, which toInt truncates.
        binding.recyclerView.addItemDecoration(RecyclerItemDecoration(2, resources.getDimension(R.dimen.margin_small).toInt()))
        binding.recyclerView.adapter = adapter
        binding.btnSave.setOnClickListener {
            // The selected id is read when the button is clicked, so it reflects the current
            // choice.
            S5DeviceManager.getInstance().setWatchFace(adapter.getSelectedFaceId())
            Toast.makeText(activity, getString(R.string.save_successfully), Toast.LENGTH_SHORT).show()
        }
    }
}
