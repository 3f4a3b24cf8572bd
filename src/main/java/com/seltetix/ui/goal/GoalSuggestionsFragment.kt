/*
 * Shows workout suggestions for the purpose, intensity and injury strings taken from the
 * navigation arguments. onCreateView greets the session user, sets up the get-started button and
 * starts observing the view model's suggestions LiveData. onViewCreated then sets up a one-column
 * list and requests the suggestions, with the refresh spinner showing until a result arrives. A
 * successful result fills the adapter, updates the count heading and passes each workout id to
 * favoriteWorkout.
 */
package com.seltetix.ui.goal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.seltetix.R
import com.seltetix.adapter.WorkoutAdapter
import com.seltetix.databinding.FragmentGoalSuggestionsBinding
import com.seltetix.extension.findNavControllerSafely
import com.seltetix.manager.SessionManager
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.WorkoutViewModel

class GoalSuggestionsFragment : BaseFragment() {
    private val args: GoalSuggestionsFragmentArgs by navArgs()
    private lateinit var binding: FragmentGoalSuggestionsBinding;
    /**
     * The adapter is created on first use and held by the fragment, so the same instance outlives
     * a recreated view.
     */
    private val adapter by lazy {
        WorkoutAdapter()
    }
    private val workoutViewModel: WorkoutViewModel by viewModels {
        InjectorUtils.provideWorkoutViewModelFactory(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoalSuggestionsBinding.inflate(inflater, container, false);
        // With no session or no name, the greeting is formatted with an empty string.
        binding.tvHello.text =
            getString(R.string.hi_, SessionManager.getInstance().session?.name ?: "")
        binding.tvTitle1.text = getString(R.string.goal_suggestions_thank)
        binding.btnGetStarted.setOnClickListener{
            // Pops back to the home destination and keeps it on the stack; when
            // findNavControllerSafely yields null, the tap does nothing.
            findNavControllerSafely()?.popBackStack(R.id.homeFragment, false)
        }
        subscribeUi(binding)
        return binding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setItemClickListener {
            // Whatever value the adapter passes to the listener is turned into a string and
            // becomes the dialog's workout argument.
            val action =
                GoalSuggestionsFragmentDirections.actionGoalSuggestionsFragmentToWorkoutsDetailsDialogFragment(
                    it.toString()
                )
            findNavControllerSafely()?.navigate(action);
        }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 1)
        binding.recyclerView.adapter = adapter
        // The spinner stays on until the observer receives a result, whether it succeeded or not.
        binding.swipeContainer.isRefreshing = true
        workoutViewModel.getWorkoutSuggestions(args.purpose, args.purposeIntensity, args.purposeInjury)
    }

    private fun subscribeUi(binding: FragmentGoalSuggestionsBinding) {
        workoutViewModel.getWorkoutSuggestionsLiveData.observe(viewLifecycleOwner, Observer {
            binding.swipeContainer.isRefreshing = false
            // The heading first shows a zero count, so a failed response or one without data
            // leaves it at zero; with three workouts it is rewritten below using quantity 3.
            binding.tvTitle2.text =
                getString(R.string.goal_suggestions_video, resources.getQuantityString(
                    R.plurals.workouts_plural,
                    0,
                    0
                ))
            if (it.isSuccessful) {
                it.data?.let { responses ->
                    responses.data?.let { data ->
                        adapter.setData(data)
                        binding.tvTitle2.text =
                            getString(R.string.goal_suggestions_video, resources.getQuantityString(
                                R.plurals.workouts_plural,
                                data.size,
                                data.size
                            )
                        )
                        // Every suggested workout is marked as a favorite
                        for (workout in data) {
                            workoutViewModel.favoriteWorkout(workout.id)
                        }
                    }
                }
            }
        })
    }
}
