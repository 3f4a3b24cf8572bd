/*
 * Shows a list of workouts filtered by values taken from the fragment arguments. onCreateView
 * copies those arguments into params, binds the shared WorkoutViewModel and registers observers.
 * onViewCreated then attaches the adapter and asks for the first load. Every fetch, whether the
 * first, a swipe refresh or a sort change, sends the same params map, and results come back
 * through getWorkoutsLiveData, which fills the adapter or shows a toast.
 */
package com.seltetix.ui.workouts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.R
import com.seltetix.adapter.WorkoutAdapter
import com.seltetix.databinding.FragmentWorkoutsBinding
import com.seltetix.extension.findNavControllerSafely
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.utility.WorkoutType
import com.seltetix.viewmodel.WorkoutViewModel

class WorkoutsFragment : BaseFragment() {

    private lateinit var binding: FragmentWorkoutsBinding
    /**
     * Lazy and tied to the fragment instance, so the same adapter and its items are reused when
     * the view is recreated.
     */
    private val adapter by lazy { WorkoutAdapter() }
    private var workoutType = WorkoutType.Coached.name
    /**
     * Filter map sent unchanged with every getWorkouts call; a missing argument is stored as a
     * null value under its key rather than left out.
     */
    private var params = mutableMapOf<String, String?>()

    /**
     * Scoped to the host activity, so this instance and its sortType outlive this fragment's view
     * and are shared with anything else in that activity that asks for the same model.
     */
    private val workoutViewModel: WorkoutViewModel by activityViewModels {
        InjectorUtils.provideWorkoutViewModelFactory(requireContext())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWorkoutsBinding.inflate(inflater, container, false)
        workoutType = arguments?.getString("workout_type") ?: WorkoutType.Coached.name

        params["workoutType"] = arguments?.getString("workoutType")
        params["equipmentType"] = arguments?.getString("equipmentType")

        // For meditation only a time value is taken, read from the capitalised Time key; coach,
        // intensity and equipment id are not set in that case.
        if (params["equipmentType"] == "Meditation")
            params["time"] = arguments?.getString("Time")
        else {
            params["time"] = arguments?.getString("time")
            params["coachId"] = arguments?.getString("coachId")
            params["intensity"] = arguments?.getString("intensity")
            params["equipmentId"] = arguments?.getString("equipmentId")
        }
        // A keyword is only added when the filter screen's search put one.
        if (arguments?.getString("keyword") != null) {
            params["keyword"] = arguments?.getString("keyword")
        }

        workoutViewModel.workoutType.value = params["workoutType"]

        binding.viewModel = workoutViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.swipeContainer.setOnRefreshListener {
            workoutViewModel.getWorkouts(params)
        }

        // The sort button lives in the host activity's layout
        val btSort = activity?.findViewById<ImageButton>(R.id.btSort)
        btSort?.setOnClickListener {
            val action = WorkoutsFragmentDirections
                .actionWorkoutsFragmentToSortDialogFragment(workoutViewModel.sortType.value!!)
            findNavControllerSafely()?.navigate(action)
        }
        subscribeUi(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setItemClickListener { item ->
            val action = WorkoutsFragmentDirections.actionWorkoutsFragmentToWorkoutsDetailsDialogFragment(item.toString())
            findNavController().navigate(action)
        }
        val rvWorkOuts = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // A span count of one makes the grid a single-column list.
        rvWorkOuts.layoutManager = GridLayoutManager(context, 1)
        rvWorkOuts.adapter = adapter
        workoutViewModel.getWorkouts(params)
    }

    private fun subscribeUi(binding: FragmentWorkoutsBinding) {
        workoutViewModel.getWorkoutsLiveData.observe(viewLifecycleOwner, Observer {
            binding.swipeContainer.isRefreshing = false
            if (it.isSuccessful) {
                // noVideo appears when the list is null or empty; INVISIBLE hides it but keeps its
                // layout space.
                if (it.data?.data != null && it.data!!.data!!.isNotEmpty())
                    binding.noVideo.visibility = View.INVISIBLE
                else
                    binding.noVideo.visibility = View.VISIBLE
                it.data?.let {
                    response -> response.data?.let { workouts -> adapter.setData(workouts) }
                }
            } else {
                Toast.makeText(activity, it.error?.message, Toast.LENGTH_SHORT).show()
            }
        })
        workoutViewModel.loadingStatus.observe(viewLifecycleOwner, Observer {
            binding.swipeContainer.isRefreshing = it
        })
        // Refetches with the unchanged params whenever sortType emits, including when this
        // observer first subscribes and LiveData hands it the current value.
        workoutViewModel.sortType.observe(viewLifecycleOwner, {
            binding.swipeContainer.isRefreshing = true
            workoutViewModel.getWorkouts(params)
        })
    }
}
