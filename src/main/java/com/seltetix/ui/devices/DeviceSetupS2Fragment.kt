/*
 * Shows the equipment list as a one-column grid and opens the detail screen when an item is
 * tapped. The adapter is filled once in onCreateView from the equipment data the activity-scoped
 * view model already holds, while the layout manager, spacing and click listener are wired in
 * onViewCreated.
 */
package com.seltetix.ui.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.seltetix.R
import com.seltetix.adapter.RecyclerItemDecoration
import com.seltetix.databinding.FragmentWorkoutSingleFilterBinding
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.WorkoutFilterViewModel

class DeviceSetupS2Fragment : BaseFragment() {


    private lateinit var binding: FragmentWorkoutSingleFilterBinding
    private val adapter by lazy { EquipmentSetupAdapter() }
    /**
     * Scoped to the activity, so the instance and its loaded data are shared with the other
     * fragments of the same activity.
     */
    private val workoutFilterViewModel: WorkoutFilterViewModel by activityViewModels {
        InjectorUtils.provideWorkoutFilterViewModelFactory(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWorkoutSingleFilterBinding.inflate(inflater, container, false)


        // This reads the current value once rather than observing it, so if the data is absent or
        // null at any level the list stays empty and later arrivals are not shown.
        workoutFilterViewModel.getEquipmentsLiveData.value?.data?.data?.let { data ->
            adapter.setData(data)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tapped item is turned into a string with toString and passed on, so screen three
        // must be able to rebuild it from that text.
        adapter.setItemClickListener { equipment ->
            val action =
                DeviceSetupS2FragmentDirections.actionDeviceSetupS2FragmentToDeviceSetupS3Fragment(
                    equipment.toString()
                )
            findNavController().navigate(action)
        }

        binding.recyclerView.layoutManager = GridLayoutManager(context, 1)
        binding.recyclerView.addItemDecoration(
            RecyclerItemDecoration(
                1,
                resources.getDimension(R.dimen.margin_small).toInt()
            )
        )
        binding.recyclerView.adapter = adapter
    }
}
