/*
 * Wraps the fragment's two navigation action ids as argument-free NavDirections, exposed through a
 * companion object whose private constructor keeps the class itself from being instantiated.
 */
package com.seltetix.ui.workouts

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seltetix.R

class WorkoutFilterFragmentDirections private constructor() {
    companion object {
        fun actionWorkoutFilterFragmentToWorkoutsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_workoutFilterFragment_to_workoutsFragment)

        fun actionWorkoutFilterFragmentToCoachInfoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_workoutFilterFragment_to_coachInfoFragment)
    }
}
