/*
 * Shows the first workout-details page as a list filled from the workout. Tapping an equipment
 * item opens its store link in an outside app. onCreateView must run first, because it rebuilds
 * the workout that onViewCreated later hands to the adapter. The list is reached through the
 * synthetic recyclerView reference.
 */
package com.seltetix.ui.workouts

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltetix.adapter.SpacesItemDecoration
import com.seltetix.adapter.WorkoutDetailsPage1Adapter
import com.seltetix.api.response.Workout
import com.seltetix.databinding.FragmentWorkoutDetailsPage1Binding
import kotlinx.android.synthetic.main.fragment_workout_details_page1.*

class WorkoutDetailsPage1Fragment : Fragment() {

    private lateinit var binding: FragmentWorkoutDetailsPage1Binding
    private lateinit var workout: Workout
    private val adapter: WorkoutDetailsPage1Adapter by lazy {
        WorkoutDetailsPage1Adapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The arguments must hold a "workout" string, which WorkoutDetailsAdapter supplies; if it
        // is missing, or Workout.create returns null, the !! throws.
        val workoutData = arguments?.getString("workout")!!
        workout = Workout.create(workoutData)!!
        binding = FragmentWorkoutDetailsPage1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.setItemClickListener { equipment ->
            equipment.equipmentStoreURL?.let {
                // Items with no URL, or with one that URLUtil rejects, do nothing, so only valid
                // URLs start an ACTION_VIEW intent.
                if (URLUtil.isValidUrl(it)) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(it)
                    startActivity(intent)
                }
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(
            SpacesItemDecoration(
                32,
                240
            )
        )
        recyclerView.adapter = adapter
        // The data is set after the adapter is attached, using the workout built in onCreateView.
        adapter.setData(workout)
    }
}
