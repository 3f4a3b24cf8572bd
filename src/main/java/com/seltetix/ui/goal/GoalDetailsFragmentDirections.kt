/*
 * Builds the navigation action from the goal details screen to the goal suggestions screen,
 * carrying three nullable strings. The class is private, so callers must use the companion
 * factory, which returns it only as NavDirections.
 */
package com.seltetix.ui.goal

import android.os.Bundle
import androidx.navigation.NavDirections
import com.seltetix.R

class GoalDetailsFragmentDirections private constructor() {
    private data class ActionGoalDetailsFragmentToGoalSuggestionsFragment(
        val purpose: String?,
        val purposeIntensity: String?,
        val purposeInjury: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_goalDetailsFragment_to_goalSuggestionsFragment

        /**
         * Each key is written even when its value is null, so the receiving screen finds the key
         * present with a null value.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("purpose", this.purpose)
            result.putString("purposeIntensity", this.purposeIntensity)
            result.putString("purposeInjury", this.purposeInjury)
            return result
        }
    }

    companion object {
        fun actionGoalDetailsFragmentToGoalSuggestionsFragment(
            purpose: String?,
            purposeIntensity: String?,
            purposeInjury: String?
        ): NavDirections = ActionGoalDetailsFragmentToGoalSuggestionsFragment(purpose,
                purposeIntensity, purposeInjury)
    }
}
