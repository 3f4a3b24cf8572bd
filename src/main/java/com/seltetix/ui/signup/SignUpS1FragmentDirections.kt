/*
 * Builds NavDirections for the three actions leaving the first sign-up screen. Each companion
 * function wraps one action id, and only the privacy dialog action carries an argument. The
 * private constructor leaves the companion functions as the only entry point.
 */
package com.seltetix.ui.signup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seltetix.R

class SignUpS1FragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same resId compare equal.
   */
  private data class ActionSignUpS1FragmentToPrivacyDialogFragment(
    val resId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_signUpS1Fragment_to_privacyDialogFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The receiving dialog must declare its argument under this exact "resId" key.
      result.putInt("resId", this.resId)
      return result
    }
  }

  companion object {
    /**
     * SignUpS1Fragment navigates to step two by raw action id with its own bundle, not through
     * this helper.
     */
    fun actionSignUpS1FragmentToSignUpS2Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpS1Fragment_to_signUpS2Fragment)

    fun actionSignUpS1FragmentToWhyAskEmailDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpS1Fragment_to_whyAskEmailDialogFragment)

    fun actionSignUpS1FragmentToPrivacyDialogFragment(resId: Int): NavDirections =
        ActionSignUpS1FragmentToPrivacyDialogFragment(resId)
  }
}
