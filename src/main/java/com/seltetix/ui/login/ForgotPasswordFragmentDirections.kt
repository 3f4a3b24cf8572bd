/*
 * Gives a typed, argument-free navigation direction for the forgot-password screen's action to its
 * confirmation dialog.
 */
package com.seltetix.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seltetix.R

class ForgotPasswordFragmentDirections private constructor() {
  companion object {
    fun actionForgotPasswordFragmentToForgotPasswordDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forgotPasswordFragment_to_forgotPasswordDialogFragment)
  }
}
