/*
 * Shows a dialog that summarizes stats passed in as navigation arguments: the number of workouts,
 * the total duration and, when a favorite workout id is present, its view count and thumbnail.
 * onCreateView fills the text views straight from the arguments and asks WorkoutViewModel to load
 * the favorite workout. subscribeUi observes that load's LiveData and either loads the thumbnail
 * or shows an error toast. Tapping the thumbnail opens the workout details dialog with whatever
 * workout the LiveData holds at that moment.
 */
package com.seltetix.ui.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.seltetix.R
import com.seltetix.databinding.FragmentStatsReportBinding
import com.seltetix.ui.base.BaseDialogFragment
import com.seltetix.utility.FormatUtils
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.WorkoutViewModel

class StatsReportDialogFragment : BaseDialogFragment() {

    /**
     * The factory needs requireContext(), so the view model can only be created once the fragment
     * is attached.
     */
    private val workoutViewModel by viewModels<WorkoutViewModel> {
        InjectorUtils.provideWorkoutViewModelFactory(requireContext())
    }

    private val args by navArgs<StatsReportDialogFragmentArgs>()

    private lateinit var binding: FragmentStatsReportBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        binding = FragmentStatsReportBinding.inflate(inflater, container, false)

        binding.btnClose.setOnClickListener { dismiss() }

        binding.tvTitle.text = args.title

        val numberOfWorkouts = args.numberOfWorkouts
        // The count both picks the plural form and fills the placeholder, so 1 gives the singular
        // text with "1" and 5 gives the plural text with "5".
        binding.tvInfo1.text =
                resources.getQuantityString(R.plurals.workouts_plural,
                        numberOfWorkouts,
                        numberOfWorkouts)

        val duration = args.durationInMinutes
        // Total minutes are turned into readable text first and then inserted into the
        // totaling_duration template.
        val durationInString = FormatUtils.convertDurationToString(requireContext(), duration)
        binding.tvInfo2.text = getString(R.string.totaling_duration, durationInString)

        val id = args.favoriteWorkoutId

        if (id != null) {
            binding.tvInfo4.text = getString(R.string.you_watched_this_video_integer_times,
                    args.favoriteWorkoutViews)

            // Only starts the load; the result arrives later through getWorkoutLiveData, which
            // subscribeUi observes.
            workoutViewModel.getWorkout(id)

            binding.ivThumbnail.setOnClickListener {
                // If the thumbnail is tapped before the load finishes, or after it fails, the
                // nested data is null and the tap does nothing. The workout is passed to the
                // details dialog as its toString() text.
                workoutViewModel.getWorkoutLiveData.value?.data?.data?.let { workout ->
                    val action =
                            StatsReportDialogFragmentDirections
                                    .actionStatsReportDialogFragmentToWorkoutsDetailsDialogFragment(workout.toString())
                    findNavController().navigate(action)
                }
            }

        } else {
            // No favorite workout: hide the favorite-related views
            binding.tvInfo3.visibility = View.GONE
            binding.tvInfo4.visibility = View.GONE
            binding.ivThumbnail.visibility = View.GONE
        }

        // The observer is registered on both branches, including when no favorite id was given.
        subscribeUi(binding)

        return binding.root
    }

    private fun subscribeUi(binding: FragmentStatsReportBinding) {
        // The observer is bound to the view lifecycle, so it stops receiving updates once this
        // dialog's view is destroyed.
        workoutViewModel.getWorkoutLiveData.observe(viewLifecycleOwner, { response ->
            if (response.isSuccessful) {
                Glide.with(this)
                        .load(response.data?.data?.thumbnailWebPURL)
                        .into(binding.ivThumbnail)
            } else {
                Toast.makeText(activity, response.error?.message, Toast.LENGTH_SHORT)
                        .show()
            }
        })
    }

}
