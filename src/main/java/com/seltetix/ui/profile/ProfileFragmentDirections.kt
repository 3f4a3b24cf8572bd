/*
 * Builds the navigation actions out of the profile screen. Each returns a direction that carries
 * only an action id, with no arguments.
 */
package com.seltetix.ui.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seltetix.R

class ProfileFragmentDirections private constructor() {
  companion object {
    /**
     * Opened by the settings button of the toolbar.
     */
    fun actionProfileFragmentToSettingsDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_settingsDialogFragment)

    /**
     * Opened by the devices button of the toolbar.
     */
    fun actionProfileFragmentToMyBleDevicesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_myBleDevicesFragment)
  }
}
