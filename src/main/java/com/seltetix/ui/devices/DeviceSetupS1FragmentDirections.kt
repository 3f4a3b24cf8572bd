/*
 * Supplies the navigation actions for leaving the first setup screen, each wrapping one action ID
 * with no arguments, so a caller passes the result straight to NavController.navigate.
 */
package com.seltetix.ui.devices

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.seltetix.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class DeviceSetupS1FragmentDirections private constructor() {
  companion object {
    public fun actionDeviceSetupS1FragmentToDeviceSetupS2Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSetupS1Fragment_to_deviceSetupS2Fragment)

    public fun actionDeviceSetupS1FragmentToFTScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSetupS1Fragment_to_FTScanFragment)

    public fun actionDeviceSetupS1FragmentToFTHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSetupS1Fragment_to_FTHomeFragment)
  }
}
