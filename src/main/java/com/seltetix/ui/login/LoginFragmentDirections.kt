/*
 * Gives a typed, argument-free navigation direction for the login screen's action to the
 * forgot-password screen.
 */
package com.seltetix.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seltetix.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginToForgotPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_login_to_forgotPasswordFragment)
  }
}
