/*
 * Shows one workout full-screen, built from the navigation string argument, with a pager of
 * details, a close button, a begin button that starts video playback and a favorite toggle.
 * onCreateView parses the workout, builds the binding, wires the buttons and registers the view
 * model observers. onViewCreated then asks the activity-scoped view model for the workout's info
 * and attaches the pager adapter. The favorite state is kept in the button's tag (1 favorite, 0
 * not): a tap updates it at once, and view model results set it again.
 */
package com.seltetix.ui.workouts

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.seltetix.R
import com.seltetix.api.response.Workout
import com.seltetix.databinding.FragmentWorkoutDetailsBinding
import com.seltetix.ui.base.FullScreenDialogFragment
import com.seltetix.ui.video.VideoActivity
import com.seltetix.utility.InjectorUtils
import com.seltetix.utility.REQUEST_CODE_VIDEO
import com.seltetix.viewmodel.WorkoutViewModel

class WorkoutsDetailsDialogFragment : FullScreenDialogFragment() {

    private val args: WorkoutsDetailsDialogFragmentArgs by navArgs()
    private lateinit var workout:Workout
    private lateinit var binding: FragmentWorkoutDetailsBinding
    private lateinit var workoutDetailsAdapter: WorkoutDetailsAdapter
    private lateinit var viewPager: ViewPager2

    private val workoutViewModel: WorkoutViewModel by activityViewModels {
        InjectorUtils.provideWorkoutViewModelFactory(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Throws if the argument string cannot be turned into a Workout, so every later use of
        // workout can rely on it being set here.
        workout = Workout.Factory.create(args.workout) ?: throw NullPointerException()
        return FragmentWorkoutDetailsBinding.inflate(inflater, container, false).apply {
            binding = this
            btnClose.setOnClickListener {
                dismiss()
            }

            // Dismisses the dialog, then starts VideoActivity with the workout's id, video URL,
            // types and title as extras under the companion keys.
            binding.btnBegin.setOnClickListener {
                dismiss()
                val workout = this@WorkoutsDetailsDialogFragment.workout
                val bundle = bundleOf(
                    WORKOUT_ID_KEY to workout.id,
                    WORKOUT_URL_KEY to workout.videoURL,
                    WORKOUT_TYPE_KEY to workout.workoutType,
                    WORKOUT_EQUIPMENT_TYPE_KEY to workout.equipmentType,
                    WORKOUT_TITLE to workout.title
                )

                val intent = Intent(activity, VideoActivity::class.java)
                intent.putExtras(bundle)
                // REQUEST_CODE_VIDEO identifies the VideoActivity result.
                startActivityForResult(intent, REQUEST_CODE_VIDEO)
            }

            // Inside apply, this is the binding, so these set the layout's context and workout
            // variables, not the fragment's fields.
            this.context = this@WorkoutsDetailsDialogFragment.context
            this.workout = this@WorkoutsDetailsDialogFragment.workout
            binding.btnFav.setOnClickListener {
                favoriteOrUnFavorite()
            }

            // Observers are bound to viewLifecycleOwner, so they stop receiving updates once this
            // view is destroyed.
            subscribeUi(binding)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the info request whose result reaches the first observer in subscribeUi.
        workoutViewModel.getWorkoutInfo(workout.id)
        // The adapter gets both the raw argument string and the parsed workout.
        workoutDetailsAdapter = WorkoutDetailsAdapter(this, args.workout, workout)
        viewPager = binding.viewPager
        viewPager.adapter = workoutDetailsAdapter
    }

    private fun subscribeUi(binding: FragmentWorkoutDetailsBinding) {
        // Any response, success or not, makes the button visible; a failed response or a favorited
        // flag that is not true shows the empty star.
        workoutViewModel.getWorkoutInfoLiveData.observe(viewLifecycleOwner) { resource ->
            binding.btnFav.visibility = View.VISIBLE
            var isFavorite = false
            if (resource.isSuccessful) {
                isFavorite = resource.data?.data?.favorited == true
            }
            updateFavButton(isFavorite)
        }

        // Only successes update the star; a failed request leaves the state set by the tap in
        // favoriteOrUnFavorite.
        workoutViewModel.favoriteWorkoutLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource.isSuccessful) {
                updateFavButton(true)
            }
        }

        workoutViewModel.unFavoriteWorkoutLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource.isSuccessful) {
                updateFavButton(false)
            }
        }
    }

    /**
     * favoriteOrUnFavorite reads the tag written here to decide which request to send.
     */
    private fun updateFavButton(isFavorite: Boolean) {
        if (isFavorite) {
            binding.btnFav.setImageResource(R.drawable.ic_star_yello)
            binding.btnFav.tag = 1
        } else {
            binding.btnFav.setImageResource(R.drawable.ic_star)
            binding.btnFav.tag = 0
        }
    }

    private fun favoriteOrUnFavorite() {
        // Example: tag 0 shows the yellow star, sets tag 1 and sends a favorite request. Any other
        // tag, including null before the first update, takes the else branch and sends an
        // unfavorite request.
        if (binding.btnFav.tag == 0) {
            updateFavButton(true)
            workoutViewModel.favoriteWorkout(workout.id)
        } else {
            updateFavButton(false)
            workoutViewModel.unFavoriteWorkout(workout.id)
        }
    }

    /**
     * Extra keys for the video intent built in the begin button's listener.
     */
    companion object {
        const val WORKOUT_ID_KEY = "workout_id"
        const val WORKOUT_URL_KEY = "workout_url"
        const val WORKOUT_EQUIPMENT_TYPE_KEY = "workout_equipment_type"
        const val WORKOUT_TYPE_KEY = "workout_type"
        const val WORKOUT_TITLE = "workout_title"
    }

}
