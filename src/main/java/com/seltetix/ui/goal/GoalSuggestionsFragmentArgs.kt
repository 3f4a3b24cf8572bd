/*
 * Holds the three nullable strings this screen is opened with and converts them to and from a
 * Bundle under the keys purpose, purposeIntensity and purposeInjury. toBundle and fromBundle use
 * the same keys, so a round trip gives equal values.
 */
package com.seltetix.ui.goal

import android.os.Bundle
import androidx.navigation.NavArgs
import java.lang.IllegalArgumentException

data class GoalSuggestionsFragmentArgs(
  val purpose: String?,
  val purposeIntensity: String?,
  val purposeInjury: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("purpose", this.purpose)
    result.putString("purposeIntensity", this.purposeIntensity)
    result.putString("purposeInjury", this.purposeInjury)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GoalSuggestionsFragmentArgs {
      bundle.classLoader = GoalSuggestionsFragmentArgs::class.java.classLoader
      val __purpose : String?
      if (bundle.containsKey("purpose")) {
        __purpose = bundle.getString("purpose")
      } else {
        throw IllegalArgumentException("Required argument \"purpose\" is missing and does not have an android:defaultValue")
      }
      val __purposeIntensity : String?
      if (bundle.containsKey("purposeIntensity")) {
        __purposeIntensity = bundle.getString("purposeIntensity")
      } else {
        throw IllegalArgumentException("Required argument \"purposeIntensity\" is missing and does not have an android:defaultValue")
      }
      val __purposeInjury : String?
      if (bundle.containsKey("purposeInjury")) {
        __purposeInjury = bundle.getString("purposeInjury")
      } else {
        throw IllegalArgumentException("Required argument \"purposeInjury\" is missing and does not have an android:defaultValue")
      }
      // The values are passed in declaration order, which matches the constructor.
      return GoalSuggestionsFragmentArgs(__purpose, __purposeIntensity, __purposeInjury)
    }
  }
}
