/*
 * Builds the action from the device list to the edit screen, packing the device id and name into a
 * Bundle under the keys "bleDeviceId" and "bleDeviceName", which the destination must read by
 * those exact keys.
 */
package com.seltetix.ui.devices

import android.os.Bundle
import androidx.navigation.NavDirections
import com.seltetix.R

/**
 * The private constructor means actions come only from the companion factory.
 */
class MyBleDevicesFragmentDirections private constructor() {
  private data class ActionMyBleDevicesFragmentToEditBleDeviceFragment(
    val bleDeviceId: String,
    val bleDeviceName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_myBleDevicesFragment_to_editBleDeviceFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("bleDeviceId", this.bleDeviceId)
            result.putString("bleDeviceName", this.bleDeviceName)
            return result
        }
    }

  companion object {
    fun actionMyBleDevicesFragmentToEditBleDeviceFragment(bleDeviceId: String,
        bleDeviceName: String): NavDirections =
        ActionMyBleDevicesFragmentToEditBleDeviceFragment(bleDeviceId, bleDeviceName)
    }
}
