/*
 * Builds the navigation from the recommended list to the workout details dialog, carrying the
 * workout as a string argument. The private constructor leaves the companion factory as the only
 * way to get these directions.
 */
package com.seltetix.ui.workouts

import android.os.Bundle
import androidx.navigation.NavDirections
import com.seltetix.R

class RecommendedWorkoutsFragmentDirections private constructor() {
  private data class ActionRecommendedWorkoutsFragmentToWorkoutsDetailsDialogFragment(
    public val workout: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_recommendedWorkoutsFragment_to_workoutsDetailsDialogFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The "workout" key must match the argument name the destination reads back.
        result.putString("workout", this.workout)
        return result
      }
  }

  public companion object {
    public
        fun actionRecommendedWorkoutsFragmentToWorkoutsDetailsDialogFragment(workout: String): NavDirections
        = ActionRecommendedWorkoutsFragmentToWorkoutsDetailsDialogFragment(workout)
  }
}
