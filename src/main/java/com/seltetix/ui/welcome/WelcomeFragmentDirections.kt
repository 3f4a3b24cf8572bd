/*
 * Builds NavDirections without arguments for the three actions that leave the welcome screen,
 * while WelcomeFragment itself navigates by the same action IDs directly.
 */
package com.seltetix.ui.welcome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seltetix.R

/**
 * The private constructor leaves only the companion's factory functions to call.
 */
class WelcomeFragmentDirections private constructor() {
  companion object {
    fun actionWelcomeToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_welcome_to_login)

    fun actionWelcomeToSignUpS1Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcome_to_signUpS1Fragment)

    fun actionWelcomeToGuestModeInfoDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcome_to_guestModeInfoDialogFragment)
  }
}
