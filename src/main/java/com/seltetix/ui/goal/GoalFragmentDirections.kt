/*
 * Builds the navigation action from the goal screen to the goal details screen, putting the
 * selected index into the arguments Bundle under "selectedIndex", the key GoalDetailsFragmentArgs
 * reads back.
 */
package com.seltetix.ui.goal

import android.os.Bundle
import androidx.navigation.NavDirections
import com.seltetix.R

class GoalFragmentDirections private constructor() {
    private data class ActionGoalFragmentToGoalDetailsFragment(
        val selectedIndex: Int = 0
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_goalFragment_to_goalDetailsFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("selectedIndex", this.selectedIndex)
            return result
        }
    }

    companion object {
        /**
         * Defaults to 0, like the arguments class.
         */
        fun actionGoalFragmentToGoalDetailsFragment(selectedIndex: Int = 0):
                NavDirections = ActionGoalFragmentToGoalDetailsFragment(selectedIndex)
    }
}
