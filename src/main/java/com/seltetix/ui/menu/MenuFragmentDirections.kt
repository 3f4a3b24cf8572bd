/*
 * Builds NavDirections objects for the navigation actions that leave the menu screen, pairing each
 * action id with any arguments it needs. Actions without arguments use ActionOnlyNavDirections.
 * Only the category action carries data, through a private data class that writes its workoutType
 * into a Bundle under the key "workoutType".
 */
package com.seltetix.ui.menu

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seltetix.R

/**
 * The constructor is private, so directions are obtained only through the companion factories.
 */
class MenuFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances with the same workoutType compare equal.
   */
  private data class ActionMenuFragmentToCategoryFragment(
    public val workoutType: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_menuFragment_to_categoryFragment

    public override fun getArguments(): Bundle {
        // A new Bundle is built on each call, so a caller that changes it does not affect later
        // calls.
        val result = Bundle()
        result.putString("workoutType", this.workoutType)
        return result
      }
  }

  public companion object {
    public fun actionMenuFragmentToCategoryFragment(workoutType: String): NavDirections =
        ActionMenuFragmentToCategoryFragment(workoutType)

    public fun actionMenuFragmentToAddFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_addFragment)

    public fun actionMenuFragmentToStatsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_statsFragment)

    public fun actionMenuFragmentToFavoritesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_favoritesFragment)

    public fun actionMenuFragmentToWorkoutFilterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_workoutFilterFragment)

    public fun actionMenuFragmentToWorkoutsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_workoutsFragment)
  }
}
