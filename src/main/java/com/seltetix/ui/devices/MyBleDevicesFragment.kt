/*
 * Lists the user's BLE devices from BleDeviceViewModel, loading on first display and on
 * pull-to-refresh. Every load result comes back through one observed LiveData, which stops the
 * spinner and either fills the adapter or shows a toast. Tapping a row opens the edit screen for
 * that device.
 */
package com.seltetix.ui.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.R
import com.seltetix.adapter.BleDeviceAdapter
import com.seltetix.adapter.RecyclerItemDecoration
import com.seltetix.databinding.FragmentMyDevicesBinding
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.BleDeviceViewModel

class MyBleDevicesFragment : BaseFragment() {
    private lateinit var binding: FragmentMyDevicesBinding

    /**
     * Created lazily and held by the fragment, so the same adapter instance is reused if the view
     * is recreated.
     */
    private val adapter: BleDeviceAdapter by lazy { BleDeviceAdapter() }

    /**
     * Scoped to this fragment; the factory runs only on first access, where requireContext() needs
     * the fragment attached.
     */
    private val bleDeviceViewModel: BleDeviceViewModel by viewModels {
        InjectorUtils.provideBleDeviceViewModelFactory(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyDevicesBinding.inflate(inflater, container, false)

        // The widget shows its own spinner when the user pulls; the observer in subscribeUi hides
        // it again.
        binding.swipeContainer.setOnRefreshListener {
            bleDeviceViewModel.getBleDevices()
        }

        // Must run after binding is assigned, because the observer writes to the binding passed
        // in.
        subscribeUi(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.setItemClickListener { item ->
            val action = MyBleDevicesFragmentDirections.actionMyBleDevicesFragmentToEditBleDeviceFragment(item.id, item.deviceName)
            findNavController().navigate(action)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // getDimension returns pixels as a float; toInt() truncates any fraction.
        binding.recyclerView.addItemDecoration(RecyclerItemDecoration(1, resources.getDimension(R.dimen.margin_small).toInt()))
        binding.recyclerView.adapter = adapter

        // Set by hand for the first load, since only a user pull shows the spinner automatically.
        binding.swipeContainer.isRefreshing = true
        bleDeviceViewModel.getBleDevices()
    }

    private fun subscribeUi(binding: FragmentMyDevicesBinding) {
        bleDeviceViewModel.getBleDevicesLiveData.observe(viewLifecycleOwner, Observer {
            // Cleared for every result, success or failure alike.
            binding.swipeContainer.isRefreshing = false
            if (it.isSuccessful) {
                // A successful response with null data leaves the current list as it was.
                it.data?.data?.let { result ->
                    adapter.setData(result)
                }
            } else {
                Toast.makeText(activity, it.error?.message, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
