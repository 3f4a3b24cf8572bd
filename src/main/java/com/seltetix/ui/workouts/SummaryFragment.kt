/*
 * Shows the end-of-workout summary as a dialog and reports the workout's outcome through
 * WorkoutViewModel, using the navigation arguments for the workout id, duration, progress and
 * display values. The add button builds a CompleteWorkoutRequestBody from the optional distance
 * and calories fields, then waits for completeWorkoutLiveData to answer. The close button sends a
 * background complete or incomplete report, chosen by progress, and closes at once. Every path
 * that closes the screen goes through finishVideo. Distance and calories can be typed only for
 * pedal equipment types.
 */
package com.seltetix.ui.workouts

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.seltetix.R
import com.seltetix.api.request.CompleteWorkoutRequestBody
import com.seltetix.api.request.IncompleteWorkoutRequestBody
import com.seltetix.databinding.FragmentSummaryBinding
import com.seltetix.utility.FormatUtils
import com.seltetix.utility.InjectorUtils
import com.seltetix.utility.pedalEquipmentTypes
import com.seltetix.viewmodel.WorkoutViewModel

class SummaryFragment : DialogFragment() {

    private val args by navArgs<SummaryFragmentArgs>()
    /**
     * The factory needs a Context, so the view model is built lazily on first access, once the
     * fragment is attached.
     */
    private val workoutViewModel by viewModels<WorkoutViewModel> { InjectorUtils.provideWorkoutViewModelFactory(requireContext()) }
    /**
     * Set in onCreateView; notANumber and allowDistanceAndCalories read it, so they must run only
     * after inflation.
     */
    private lateinit var binding: FragmentSummaryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSummaryBinding.inflate(inflater, container, false)
        // Set listeners
        binding.btAdd.setOnClickListener {
            // This animation is reverted either by notANumber on bad input or by the
            // completeWorkoutLiveData observer once the request returns.
            binding.btAdd.startAnimation()
            val body = CompleteWorkoutRequestBody(durationInMinutes = args.durationInMinutes)
            // A blank field leaves distanceInMiles as the constructor set it; a non-blank field
            // must parse, or the whole submission stops.
            if (!binding.edDistance.text.isNullOrBlank()) {
                // Input such as "." or "1,5" is not a number and is refused.
                val distance = binding.edDistance.text.toString().toFloatOrNull() ?: return@setOnClickListener notANumber()
                // Second spinner entry is kilometres; convert to miles
                body.distanceInMiles = if (binding.spDistanceUnit.selectedItemPosition == 1) {
                    (distance * 0.621371).toFloat()
                } else {
                    // For example, 10 entered with the kilometre entry selected gives 10 ×
                    // 0.621371 = 6.21371 miles; any other position is taken as miles already.
                    distance
                }
            }
            if (!binding.edCalories.text.isNullOrBlank()) {
                body.calories = binding.edCalories.text.toString().toFloatOrNull() ?: return@setOnClickListener notANumber()
            }
            // The dialog stays open until completeWorkoutLiveData answers.
            workoutViewModel.completeWorkout(args.workoutId, body)
        }
        binding.btnClose.setOnClickListener {
            // Progress of 96 or more counts as a finished workout. For example, 97 sends a
            // complete report with the full duration, 50 sends an incomplete report with
            // percentComplete 50, and 0 or less sends nothing.
            if (args.progress >= 96f) {
                val body = CompleteWorkoutRequestBody(durationInMinutes = args.durationInMinutes)
                workoutViewModel.completeWorkoutInBg(args.workoutId, body)
            } else if (args.progress > 0) {
                val body = IncompleteWorkoutRequestBody(percentComplete = args.progress)
                workoutViewModel.incompleteWorkoutInBg(args.workoutId, body)
            }
            // Complete workout or just close fragment
            finishVideo()
        }
        // Set display values
        binding.duration = FormatUtils.convertDurationToString(requireContext(), args.durationInMinutes)
        // Shown to two decimal places; it is 0 when the caller passes no distance.
        binding.distanceInMiles = FormatUtils.formatDecimal(args.distanceInMiles.toDouble(), 2)
        binding.calories = args.calories
        // Only equipment types in pedalEquipmentTypes let the user type a distance or calories;
        // the others get disabled, gray fields.
        allowDistanceAndCalories(args.equipmentType in pedalEquipmentTypes)

        subscribeUi(binding)

        return binding.root
    }

    /**
     * Observing the ViewModel
     */
    private fun subscribeUi(binding: FragmentSummaryBinding) {
        // Observers are bound to viewLifecycleOwner, so they stop when the dialog's view is
        // destroyed.
        workoutViewModel.completeWorkoutLiveData.observe(viewLifecycleOwner, Observer {
            binding.btAdd.revertAnimation()
            if (it.isSuccessful) {
                // Finishing activity
                finishVideo()
            } else {
                // On failure the dialog stays open so the user can retry; the toast text is null
                // when the result carries no error.
                Toast.makeText(activity, it.error?.message, Toast.LENGTH_SHORT).show()
            }
        })
        // Any result, successful or not, closes the activity, even though the close button has
        // already called finishVideo itself.
        workoutViewModel.incompleteWorkoutLiveData.observe(viewLifecycleOwner, Observer {
            // Finishing activity
            finishVideo()
        })
    }

    /**
     * Reached through return@setOnClickListener, so the click handler ends without sending a
     * request; the button animation started on click is undone here.
     */
    private fun notANumber() {
        binding.btAdd.revertAnimation()
        Toast.makeText(activity, "Please enter a valid number", Toast.LENGTH_SHORT).show()
    }

    /** Ends the video with result 2 and the workout's id, as VideoFragment.finish() does. */
    private fun finishVideo() {
        activity?.setResult(2, Intent().putExtra("workoutId", args.workoutId))
        activity?.finish()
    }

    /**
     * Focus, enabled state and cursor are switched together, so a disabled field can neither be
     * tapped into nor show a caret; the background shows which state applies.
     */
    private fun allowDistanceAndCalories(allow: Boolean) {
        binding.edDistance.isFocusable = allow
        binding.edDistance.isEnabled = allow
        binding.edDistance.isCursorVisible = allow
        binding.edCalories.isFocusable = allow
        binding.edCalories.isEnabled = allow
        binding.edCalories.isCursorVisible = allow

        if (allow) {
            binding.edDistance.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_round_accent_light)
            binding.edCalories.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_round_accent_light)
        } else {
            binding.edDistance.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_round_gray)
            binding.edCalories.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_round_gray)
        }
    }
}
