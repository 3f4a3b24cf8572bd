/*
 * Provides factory functions for the menu's navigation actions. Each function wraps one
 * navigation-graph action id in an ActionOnlyNavDirections with no arguments, and
 * ProfileMenuFragment passes the result to navigate. The private constructor leaves the companion
 * functions as the only entry point.
 */
package com.seltetix.ui.menu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seltetix.R

class ProfileMenuFragmentDirections private constructor() {
    companion object {
        fun actionProfileMenuFragmentToRemindersFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileMenuFragment_to_remindersFragment)

        fun actionProfileMenuFragmentToProfileFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileMenuFragment_to_profileFragment)

        fun actionProfileMenuFragmentToDeviceSetupS1Fragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileMenuFragment_to_deviceSetupS1Fragment)
    }
}
