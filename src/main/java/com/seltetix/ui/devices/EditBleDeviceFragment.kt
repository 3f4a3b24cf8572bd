/*
 * Lets the user rename or remove one BLE device, picked by the id and name passed in as navigation
 * arguments. The name field starts with the passed name. Update sends the edited name through
 * bleDeviceViewModel.updateBleDevice, and Remove calls deleteBleDevice. Each button starts its
 * progress animation, and the matching LiveData observer in subscribeUi stops it again. On success
 * the observer pops back to the previous screen; on failure it shows the error message in a toast.
 * The observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed.
 */
package com.seltetix.ui.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.seltetix.api.request.UpdateBleDeviceRequestBody
import com.seltetix.api.response.AddBleDeviceResponse
import com.seltetix.api.response.NoDataResponse
import com.seltetix.databinding.FragmentEditDeviceBinding
import com.seltetix.extension.hideKeyboard
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.BleDeviceViewModel
import com.seltetix.api.Resource

class EditBleDeviceFragment : BaseFragment() {

  private val bleDeviceViewModel: BleDeviceViewModel by viewModels { InjectorUtils.provideBleDeviceViewModelFactory(this.requireContext()) }
  private val args: EditBleDeviceFragmentArgs by navArgs()
  private lateinit var binding: FragmentEditDeviceBinding

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = FragmentEditDeviceBinding.inflate(inflater, container, false)

    binding.btnClose.setOnClickListener {
      hideKeyboard()
      findNavController().popBackStack()
    }

    binding.btnUpdate.setOnClickListener {
      hideKeyboard()
      binding.btnUpdate.startAnimation()

      // The text is sent as typed, with no trimming or empty check, so an empty field produces an
      // empty name in the request.
      val deviceName = binding.edName.text.toString()
      val updateBleDeviceRequestBody = UpdateBleDeviceRequestBody(deviceName)
      bleDeviceViewModel.updateBleDevice(args.bleDeviceId, updateBleDeviceRequestBody)
    }

    binding.btnRemove.setOnClickListener {
      hideKeyboard()
      binding.btnRemove.startAnimation()
      bleDeviceViewModel.deleteBleDevice(args.bleDeviceId)
    }

    binding.edName.setText(args.bleDeviceName)
    subscribeUi(binding)

    return binding.root
  }

  private fun subscribeUi(binding: FragmentEditDeviceBinding) {
    // This observer reacts to updates only; deletes report through their own LiveData below, so
    // each button reverts only its own animation.
    bleDeviceViewModel.updateBleDeviceLiveData.observe(viewLifecycleOwner) { res: Resource<AddBleDeviceResponse> ->
      binding.btnUpdate.revertAnimation()
      if (res.isSuccessful) {
        findNavController().popBackStack()
      } else {
        // If res.error is null, the message passed to the toast is null as well.
        Toast.makeText(activity, res.error?.message, Toast.LENGTH_SHORT).show()
      }
    }

    bleDeviceViewModel.deleteBleDeviceLiveData.observe(viewLifecycleOwner) { res: Resource<NoDataResponse> ->
      binding.btnRemove.revertAnimation()
      if (res.isSuccessful) {
        findNavController().popBackStack()
      } else {
        Toast.makeText(activity, res.error?.message, Toast.LENGTH_SHORT).show()
      }
    }
  }
}
