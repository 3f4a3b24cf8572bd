/*
 * Builds the navigation directions for actions that leave the rehab screen. Each companion factory
 * wraps its parameters in a private data class. That class's getArguments packs them into a new
 * Bundle under fixed keys. The action without parameters uses ActionOnlyNavDirections instead.
 * Callers receive only NavDirections, so the argument classes cannot be built directly.
 */
package com.seltetix.ui.rehab

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seltetix.R

/**
 * The private constructor means the class is never instantiated; all access goes through the
 * companion factories.
 */
class RehabFragmentDirections private constructor() {
    private data class ActionRehabFragmentToSortDialogFragment(
        val sort: String,
        val isRegimenSort: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_rehabFragment_to_sortDialogFragment

        /**
         * The keys "sort" and "isRegimenSort" must match the argument names the destination reads,
         * and each call returns a fresh Bundle.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("sort", this.sort)
            result.putBoolean("isRegimenSort", this.isRegimenSort)
            return result
        }
    }

    private data class ActionRehabFragmentToWorkoutsDetailsDialogFragment(
        val workout: String
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_rehabFragment_to_workoutsDetailsDialogFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("workout", this.workout)
            return result
        }
    }

    private data class ActionRehabFragmentToRegimenDetailsDialogFragment(
        val regimenId: String,
        val step: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_rehabFragment_to_regimenDetailsDialogFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("regimenId", this.regimenId)
            result.putInt("step", this.step)
            return result
        }
    }

    companion object {
        /**
         * When only sort is passed, isRegimenSort defaults to false, and that false is still
         * written into the Bundle.
         */
        fun actionRehabFragmentToSortDialogFragment(
            sort: String,
            isRegimenSort: Boolean = false
        ): NavDirections =
            ActionRehabFragmentToSortDialogFragment(sort, isRegimenSort)

        /**
         * This action carries no arguments, so the action id alone is enough.
         */
        fun actionRehabFragmentToRecommendedWorkoutsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_rehabFragment_to_recommendedWorkoutsFragment)

        fun actionRehabFragmentToWorkoutsDetailsDialogFragment(workout: String): NavDirections =
            ActionRehabFragmentToWorkoutsDetailsDialogFragment(workout)

        fun actionRehabFragmentToRegimenDetailsDialogFragment(regimenId: String, step: Int):
                NavDirections = ActionRehabFragmentToRegimenDetailsDialogFragment(regimenId, step)
    }
}
