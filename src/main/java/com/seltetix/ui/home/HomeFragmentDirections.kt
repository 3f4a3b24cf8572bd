/*
 * Builds the navigation requests for each action that leaves the home screen, ready to pass to a
 * NavController. Most actions take no arguments and wrap only an action id in
 * ActionOnlyNavDirections. The workout-details and category actions instead return private data
 * classes that carry one String and pack it into a Bundle when the navigation library asks for
 * arguments.
 */
package com.seltetix.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seltetix.R

/**
 * The constructor is private, so callers use the companion's factory functions and never create an
 * instance.
 */
class HomeFragmentDirections private constructor() {
  companion object {
    fun actionHomeFragmentToStatsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_statsFragment)

    /**
     * The destination receives the string under the "workout" key.
     */
    fun actionHomeFragmentToWorkoutsDetailsDialogFragment(workout: String):
        NavDirections = ActionHomeFragmentToWorkoutsDetailsDialogFragment(workout)

    fun actionHomeFragmentToAddFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_addFragment)

    fun actionHomeFragmentToProfileFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_profileFragment)

    fun actionHomeFragmentToCategoryFragment(workoutType: String): NavDirections = ActionHomeFragmentToCategoryFragment(workoutType)

    fun actionHomeFragmentToReorderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_reorderFragment)

    fun actionHomeFragmentToDeviceSetupS1Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_deviceSetupS1Fragment)

    fun actionHomeFragmentToFirstTimePairingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_firstTimePairingFragment)

    fun actionHomeFragmentToWorkoutsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_workoutsFragment)

    fun actionHomeFragmentToGoalFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_goalFragment)

    fun actionHomeFragmentToFavoritesFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_favoritesFragment)

    fun actionHomeFragmentToPopularityDialogFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_popularityDialogFragment)

    fun actionHomeFragmentToGuessPopUpFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_guessPopUpFragment)
  }

  /**
   * As a data class, two requests holding the same workout string compare equal.
   */
  private data class ActionHomeFragmentToWorkoutsDetailsDialogFragment(
    val workout: String
  ) : NavDirections {
    /**
     * Builds a fresh Bundle on each call, so a caller can change it without affecting this object.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("workout", this.workout)
        return result
      }

    override fun getActionId(): Int = R.id.action_homeFragment_to_workoutsDetailsDialogFragment
  }

  /**
   * Follows the same pattern as the details action, keyed "workoutType" and routed to the category
   * action id.
   */
  private data class ActionHomeFragmentToCategoryFragment(
    val workoutType: String
  ) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("workoutType", this.workoutType)
        return result
      }

    override fun getActionId(): Int = R.id.action_homeFragment_to_categoryFragment
  }
}
