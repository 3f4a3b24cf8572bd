/*
 * Builds the navigation action from this screen to the workout details dialog. The private
 * constructor leaves the companion function as the only entry point. That function wraps the
 * workout string in a NavDirections whose arguments hold it under the key workout.
 */
package com.seltetix.ui.goal

import android.os.Bundle
import androidx.navigation.NavDirections
import com.seltetix.R

class GoalSuggestionsFragmentDirections private constructor() {
  private data class ActionGoalSuggestionsFragmentToWorkoutsDetailsDialogFragment(
    val workout: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_goalSuggestionsFragment_to_workoutsDetailsDialogFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("workout", this.workout)
        return result
      }
  }

  companion object {
    fun actionGoalSuggestionsFragmentToWorkoutsDetailsDialogFragment(workout: String):
        NavDirections = ActionGoalSuggestionsFragmentToWorkoutsDetailsDialogFragment(workout)
  }
}
