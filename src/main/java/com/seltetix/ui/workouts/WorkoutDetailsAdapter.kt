/*
 * Feeds a ViewPager2 with workout-detail pages: page one always, and page two only when the
 * workout has a coach. Each page gets the same workout string under the "workout" argument key and
 * rebuilds the workout from it.
 */
package com.seltetix.ui.workouts

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.seltetix.api.response.Workout

class WorkoutDetailsAdapter(fragment: Fragment, private val workoutJson: String, private val workout: Workout) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return if (workout.coach != null) 2 else 1
    }

    override fun createFragment(position: Int): Fragment {

        var fragment: Fragment? = null

        // Any position other than 0 yields page two.
        if (position == 0) {
            fragment = WorkoutDetailsPage1Fragment()
            val args = Bundle()
            args.putString("workout", workoutJson)
            fragment.arguments = args
        } else {
            fragment = WorkoutDetailsPage2Fragment()
            val args = Bundle()
            args.putString("workout", workoutJson)
            fragment.arguments = args
        }

        return fragment!!
    }

}
