/*
 * Builds the action from the equipment list to the detail screen, packing the equipment text into
 * a Bundle under the key "equipmentString", which DeviceSetupS3Fragment reads back through
 * navArgs.
 */
package com.seltetix.ui.devices

import android.os.Bundle

import androidx.navigation.NavDirections

import com.seltetix.R

class DeviceSetupS2FragmentDirections private constructor() {
  private data class ActionDeviceSetupS2FragmentToDeviceSetupS3Fragment(
    val equipmentString: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_deviceSetupS2Fragment_to_deviceSetupS3Fragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("equipmentString", this.equipmentString)
      return result
    }
  }

  companion object {
    public fun actionDeviceSetupS2FragmentToDeviceSetupS3Fragment(equipmentString: String):
        NavDirections = ActionDeviceSetupS2FragmentToDeviceSetupS3Fragment(equipmentString)
  }
}
