/*
 * Lets the user choose which sport modes are enabled on the watch by moving entries between an
 * open list and a closed list, then saving both lists to the device. initData, started from
 * onCreateView, fetches the current modes asynchronously from S5DeviceManager and replaces
 * openItems and closeItems. onViewCreated wires each adapter's click listener to move a tapped
 * bean into the other list, keeping between one and four open entries. Save sends the combined
 * list to the device and leaves the screen once the device call completes.
 */
package com.seltetix.ui.ft.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.adapter.FTSportModeAdapter
import com.seltetix.adapter.SpacesItemDecoration
import com.seltetix.databinding.FragmentFtSportModeBinding
import com.seltetix.extension.findNavControllerSafely
import com.seltetix.manager.S5DeviceManager
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.sportModeTitle
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.SportModeBean

class FTSportModeFragment : BaseFragment() {

    private lateinit var binding: FragmentFtSportModeBinding
    private val adapterOpen by lazy { FTSportModeAdapter() }
    private val adapterClose by lazy { FTSportModeAdapter() }
    /**
     * Both lists are reassigned in the getSportMode callback, and the click listeners read them
     * through these properties, so they always act on the latest lists.
     */
    var openItems = ArrayList<SportModeBean>()
    var closeItems = ArrayList<SportModeBean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFtSportModeBinding.inflate(inflater, container, false)
        setupUI(binding)
        return binding.root
    }

    private fun setupUI(binding: FragmentFtSportModeBinding) {
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapterOpen.setItemClickListener { bean ->
            if (openItems.size > 1) {
                // The sportStaus flag is flipped together with the list move, so a moved bean's
                // flag matches the list it is in when Save sends it.
                bean.sportStaus = false
                openItems.remove(bean)
                closeItems.add(bean)
                adapterOpen.setData(openItems)
                adapterClose.setData(closeItems)
            } else {
                Toast.makeText(
                    requireContext(),
                    "At least one sport needs to be reserved",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        adapterClose.setItemClickListener { bean ->

            if (openItems.size < 4) {
                bean.sportStaus = true
                openItems.add(bean)
                closeItems.remove(bean)
                adapterOpen.setData(openItems)
                adapterClose.setData(closeItems)
            } else {
                Toast.makeText(
                    requireContext(),
                    "You can only add up to 4 sports",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
        binding.recyclerViewOpen.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerViewOpen.addItemDecoration(SpacesItemDecoration(0))
        binding.recyclerViewOpen.adapter = adapterOpen

        binding.recyclerViewClose.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerViewClose.addItemDecoration(SpacesItemDecoration(0))
        binding.recyclerViewClose.adapter = adapterClose

        // Re-submits the lists in case the getSportMode callback already ran; otherwise both lists
        // are still empty here until that callback replaces them.
        adapterOpen.setData(openItems)
        adapterClose.setData(closeItems)

        binding.btnSave.setOnClickListener {
            val total = ArrayList<SportModeBean>()
            total.addAll(openItems)
            // Open and closed beans go to the device together in one list, open ones first, and
            // the back-stack pop runs only in the setSportMode callback.
            total.addAll(closeItems)
            S5DeviceManager.getInstance().setSportMode(total) {
                findNavControllerSafely()?.popBackStack()
            }
        }
    }

    private fun initData() {
        // Hides the lists and the Save button behind the progress bar until the device answers, so
        // nothing can be edited or saved before the data arrives.
        binding.progressBar.visibility = View.VISIBLE
        binding.recyclerViewOpen.visibility = View.INVISIBLE
        binding.recyclerViewClose.visibility = View.INVISIBLE
        binding.btnSave.visibility = View.INVISIBLE
        S5DeviceManager.getInstance().getSportMode { listOpens, listCloses ->
            openItems = ArrayList(listOpens.filter { sportModeTitle.containsKey(it.sportType) })
            closeItems = ArrayList(listCloses.filter { sportModeTitle.containsKey(it.sportType) })
            adapterOpen.setData(openItems)
            adapterClose.setData(closeItems)

            binding.progressBar.visibility = View.INVISIBLE
            binding.recyclerViewOpen.visibility = View.VISIBLE
            binding.recyclerViewClose.visibility = View.VISIBLE
            binding.btnSave.visibility = View.VISIBLE
        }
    }
}
