/*
 * Shows recommended workouts as a full-screen dialog with a single-column grid. The workout view
 * model is scoped to the activity and built by an injector factory, and the shared video view
 * model supplies the ids of workouts already viewed. onCreateView inflates the data-binding layout
 * and wires the close button. onViewCreated then gets the shared model, wires item clicks to
 * dismiss and open the workout details, and fills the adapter.
 */
package com.seltetix.ui.workouts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.seltetix.adapter.WorkoutAdapter
import com.seltetix.databinding.FragmentRecommendedBinding
import com.seltetix.ui.base.FullScreenDialogFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.SharedVideoViewModel
import com.seltetix.viewmodel.WorkoutViewModel
import kotlinx.android.synthetic.main.fragment_recommended.*

class RecommendedWorkoutsFragment : FullScreenDialogFragment() {

    private lateinit var binding: FragmentRecommendedBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecommendedBinding.inflate(inflater, container, false)
        binding.viewModel = workoutViewModel
        // Setting the view lifecycle owner lets bound LiveData stop updating once the dialog's
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        subscribeUi(binding)
        return binding.root
    }

    private val workoutViewModel: WorkoutViewModel by activityViewModels {
        InjectorUtils.provideWorkoutViewModelFactory(requireContext())
    }

    private lateinit var sharedVideoViewModel: SharedVideoViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the hosting activity, so fragments in that activity get the same instance;
        // with no activity attached, an exception is thrown.
        sharedVideoViewModel = ViewModelProvider(activity ?: throw Exception("Invalid Activity"))
            .get(SharedVideoViewModel::class.java)
            ?: throw Exception("Invalid Activity")

        // On a click the dialog is dismissed first, then the workout's string form goes to the
        // details screen as its argument.
        adapter.setItemClickListener { workout ->
            dismiss()
            val directions = RecommendedWorkoutsFragmentDirections
                .actionRecommendedWorkoutsFragmentToWorkoutsDetailsDialogFragment(
                    workout.toString()
                )
            findNavController().navigate(directions)
        }

        recyclerView.layoutManager = GridLayoutManager(context, 1)
        recyclerView.adapter = adapter
        // A null result becomes an empty list, so the grid shows no items instead of failing; the
        // viewed ids are copied to a list once here, so later changes are not shown.
        adapter.setData(workoutViewModel.getRecommendedWorkouts(sharedVideoViewModel.viewedWorkoutIds.toList()).orEmpty())
    }

    // Lazy, so one adapter is made on first use in onViewCreated and kept by this fragment
    // instance.
    private val adapter: WorkoutAdapter by lazy {
        WorkoutAdapter()
    }

    private fun subscribeUi(binding: FragmentRecommendedBinding) {

    }
}
