/*
 * Builds the navigation requests that leave the workouts screen. Each companion factory wraps its
 * values in a private data class whose action id picks the nav-graph action and whose getArguments
 * packs those values into a new Bundle under fixed keys.
 */
package com.seltetix.ui.workouts

import android.os.Bundle
import androidx.navigation.NavDirections
import com.seltetix.R

class WorkoutsFragmentDirections private constructor() {
    private data class ActionWorkoutsFragmentToWorkoutsDetailsDialogFragment(
        val workout: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_workoutsFragment_to_workoutsDetailsDialogFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The destination has to read the value back under this same workout key.
            result.putString("workout", this.workout)
            return result
        }
    }

    private data class ActionWorkoutsFragmentToSortDialogFragment(
        val sort: String,
        val isRegimenSort: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_workoutsFragment_to_sortDialogFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("sort", this.sort)
            result.putBoolean("isRegimenSort", this.isRegimenSort)
            return result
        }
    }

    companion object {
        fun actionWorkoutsFragmentToWorkoutsDetailsDialogFragment(workout: String): NavDirections =
                ActionWorkoutsFragmentToWorkoutsDetailsDialogFragment(workout)

        fun actionWorkoutsFragmentToSortDialogFragment(
        sort: String,
        isRegimenSort: Boolean = false
    ): NavDirections = ActionWorkoutsFragmentToSortDialogFragment(sort, isRegimenSort)
    }
}
