/*
 * Shows the workouts of one regimen as a single-column list in a full-screen dialog, where the
 * user can open a workout's video or mark a regimen step as complete. The regimen id and the last
 * completed step come from the navigation arguments. The step sets the adapter's lock state before
 * getRegimenInfo loads the list. Completion requests go through the activity-scoped
 * WorkoutViewModel. Its LiveData result then moves the adapter's completed step forward, shows a
 * motivational toast and calls getRegimen. currentStep carries the requested step from the click
 * to that result.
 */
package com.seltetix.ui.regimen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.seltetix.R
import com.seltetix.adapter.SpacesItemDecoration
import com.seltetix.api.request.CompleteRegimenStepRequestBody
import com.seltetix.api.response.Workout
import com.seltetix.databinding.FragmentRegimenDetailsBinding
import com.seltetix.manager.MotivationalPhrasesManager
import com.seltetix.ui.base.FullScreenDialogFragment
import com.seltetix.ui.video.VideoActivity
import com.seltetix.ui.workouts.WorkoutsDetailsDialogFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.utility.REQUEST_CODE_VIDEO
import com.seltetix.utility.SharedPreferencesUtils
import com.seltetix.viewmodel.UserViewModel
import com.seltetix.viewmodel.WorkoutViewModel

class RegimenDetailsFragment : FullScreenDialogFragment() {

    /**
     * Step number sent with the last completion request, which the completion observer reads to
     * update the adapter; it stays null until a step is completed from this instance.
     */
    private var currentStep: Int? = null

    private val args: RegimenDetailsFragmentArgs by navArgs()
    private lateinit var binding: FragmentRegimenDetailsBinding

    private val adapter: RegimenDetailsAdapter by lazy { RegimenDetailsAdapter() }

    /**
     * Shared with the hosting activity, so this instance and its LiveData outlive the dialog.
     */
    private val workoutViewModel: WorkoutViewModel by activityViewModels {
        InjectorUtils.provideWorkoutViewModelFactory(
            requireContext()
        )
    }

    /**
     * Scoped to this fragment and used only to read the session's display name for the
     * motivational toast.
     */
    private val userViewModel by viewModels<UserViewModel> {
        InjectorUtils.provideUserViewModelFactory(
            requireContext()
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRegimenDetailsBinding.inflate(inflater, container, false)
        // Click handling and LiveData observers are set up here, before onViewCreated attaches the
        // adapter and starts the first load.
        setupUI(binding)
        subscribeUI(binding)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager =
            GridLayoutManager(
                context,
                1
            )
        binding.recyclerView.addItemDecoration(
            SpacesItemDecoration(
                0
            )
        )

        // Tapping a locked step only shows a toast. An unlocked step passes the workout's id,
        // video URL, type, equipment type and title as extras to VideoActivity.
        adapter.setItemClickListener { workout ->
            if (isLockedStep(workout)) {
                Toast.makeText(
                    activity, getString(R.string.you_must_complete_the_previous_step_to_unlock_this),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The dialog is dismissed before the video starts, so the result of REQUEST_CODE_VIDEO
                // is not handled by this fragment once it is gone.
                dismiss()
                val bundle: Bundle = bundleOf(
                    WorkoutsDetailsDialogFragment.WORKOUT_ID_KEY to workout.id,
                    WorkoutsDetailsDialogFragment.WORKOUT_URL_KEY to workout.videoURL,
                    WorkoutsDetailsDialogFragment.WORKOUT_TYPE_KEY to workout.workoutType,
                    WorkoutsDetailsDialogFragment.WORKOUT_EQUIPMENT_TYPE_KEY to workout.equipmentType,
                    WorkoutsDetailsDialogFragment.WORKOUT_TITLE to workout.title
                )
                val intent = Intent(activity, VideoActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, REQUEST_CODE_VIDEO)
            }
        }
        adapter.setCompleteClickListener {

            // A workout without a regimen step sends nothing. The step is stored before the
            // request so the observer knows which step succeeded.
            it.regimenStep?.let { regimenStep ->
                currentStep = regimenStep.step

                val body = CompleteRegimenStepRequestBody(regimenStep.step)
                workoutViewModel.completeRegimenStep(args.regimenId, body)

            }

        }
        binding.recyclerView.adapter = adapter
        // Set before getRegimenInfo so that lock checks use the navigation step until a completion
        // raises it.
        adapter.completedStep = args.step

        workoutViewModel.getRegimenInfo(args.regimenId)

        // The regimen warning shows only once, because the first-time flag is cleared right after
        // the toast is displayed.
        if (SharedPreferencesUtils.isFirstTimeForRegimen(
                requireContext()
            )
        ) {
            Toast.makeText(activity, getString(R.string.REGIMEN_WARNING), Toast.LENGTH_SHORT)
                .show()
            SharedPreferencesUtils.removeFirstTimeForRegimen(
                requireContext()
            )
        }
    }


    private fun setupUI(binding: FragmentRegimenDetailsBinding) {
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    private fun subscribeUI(binding: FragmentRegimenDetailsBinding) {
        workoutViewModel.getRegimenInfoLiveData.observe(viewLifecycleOwner, Observer {
            if (it.isSuccessful) {
                // A successful response whose outer or inner data is null leaves the list
                // unchanged.
                it.data?.data?.let { workouts ->
                    adapter.setData(workouts)
                }
            } else {
                Toast.makeText(activity, it.error?.message, Toast.LENGTH_SHORT).show()
            }
        })

        workoutViewModel.completeRegimenStepLiveData.observe(viewLifecycleOwner, Observer {
            if (it.isSuccessful) {
                // If no completion was requested from this instance, currentStep is null and only
                // the regimen request below runs.
                currentStep?.apply {
                    adapter.completedStep = this

                    // When the manager has a phrase for this step, it is used as a format string
                    // with the user's name, falling back to the username and then to an empty
                    // string.
                    MotivationalPhrasesManager.getInstance().getPhraseFor(this)?.let { phrase ->
                        val userName = userViewModel.session?.name ?: userViewModel.session?.username ?: ""
                        Toast.makeText(
                            activity, String.format(phrase,userName),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // Runs after every successful completion, whether or not a phrase was shown.
                workoutViewModel.getRegimen()
            } else {
                Toast.makeText(activity, it.error?.message, Toast.LENGTH_SHORT).show()
            }
        })
    }


    // A step stays locked until the step right before it has been completed.
    private fun isLockedStep(regimenWorkout: Workout): Boolean {
        // Example: with completedStep 2, step 3 is open and step 4 is locked because 4 > 3. A
        // workout with no regimen step falls through and is always locked.
        regimenWorkout.regimenStep?.let { step ->
            return step.step > adapter.completedStep + 1
        }

        return true
    }

}
