/*
 * Shows one category's workouts in a pull-to-refresh list. It reads the workout type, category id
 * and name from the fragment arguments and writes them into an activity-scoped WorkoutViewModel.
 * onCreateView inflates the binding and then runs setupUI and subscribeUi. onViewCreated wires
 * item clicks and starts the first fetch. The category name picks the loader: "Most Popular",
 * "Regimen", or workouts by type. That choice is repeated in the refresh listeners, the sort
 * observer (which skips "Most Popular") and the first load, so a change to one place needs the
 * same change in the others.
 */
package com.seltetix.ui.rehab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.R
import com.seltetix.adapter.WorkoutAdapter
import com.seltetix.databinding.FragmentRehabBinding
import com.seltetix.extension.findNavControllerSafely
import com.seltetix.ui.base.BaseFragment
import com.seltetix.ui.category.CategoryFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.utility.WorkoutType
import com.seltetix.viewmodel.SharedVideoViewModel
import com.seltetix.viewmodel.WorkoutViewModel

class RehabFragment : BaseFragment() {
    private lateinit var binding: FragmentRehabBinding
    private var sharedVideoViewModel: SharedVideoViewModel? = null
    private val adapter by lazy { WorkoutAdapter() }
    private var workoutType = WorkoutType.Rehab.name
    private var categoryId = "0"
    private var categoryName = ""
    /**
     * Scoped to the activity, so the filter values and sortType stay in place across instances of
     * this fragment within the same activity.
     */
    private val workoutViewModel: WorkoutViewModel by activityViewModels {
        InjectorUtils.provideWorkoutViewModelFactory(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRehabBinding.inflate(inflater, container, false)
        setupUI(binding)
        subscribeUi(binding)
        return binding.root
    }


    private fun setupUI(binding: FragmentRehabBinding) {
        // Missing arguments fall back to Rehab, category "0" and an empty title; an empty title
        // takes the by-type branches below.
        workoutType = arguments?.getString(CategoryFragment.WORKOUT_TYPE_KEY) ?: WorkoutType.Rehab.name
        categoryId = arguments?.getString(CategoryFragment.CATEGORY_ID_KEY) ?: "0"
        categoryName = arguments?.getString(CategoryFragment.CATEGORY_NAME_KEY) ?: ""

        binding.tvTitle.text = categoryName

        workoutViewModel.workoutType.value = workoutType
        workoutViewModel.equipmentType.value = workoutType
        workoutViewModel.categoryId.value = categoryId

        binding.viewModel = workoutViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The sort button belongs to the activity layout, not this binding, so it may be absent
        // and every use is null-safe.
        val btSort =
            activity?.findViewById<ImageButton>(R.id.btSort)
        // "Most Popular" has no sorting, and INVISIBLE keeps the button's space in the layout.
        if (categoryName == "Most Popular") {
            btSort?.visibility = View.INVISIBLE
            binding.swipeContainer.setOnRefreshListener { workoutViewModel.getMostPopularWorkouts() }
        } else {
            btSort?.visibility = View.VISIBLE
            btSort?.setOnClickListener {
                val isRegimen = categoryName == "Regimen"
                // Regimens sort by title only; a title sort already chosen is kept.
                if (isRegimen && workoutViewModel.sortType.value?.startsWith("title.") != true) {
                    workoutViewModel.sortType.value = "title.asc"
                }
                // The current sort and whether it is a regimen go to the sort dialog, which can
                // then limit its choices.
                val action =
                    RehabFragmentDirections.actionRehabFragmentToSortDialogFragment(
                        workoutViewModel.sortType.value!!,
                        isRegimen
                    )
                findNavControllerSafely()?.navigate(action)

            }
            if (categoryName == "Regimen") {
                binding.swipeContainer.setOnRefreshListener { workoutViewModel.getRegimen() }
            } else {
                binding.swipeContainer.setOnRefreshListener { workoutViewModel.getWorkoutsByType() }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws when the fragment has no activity; otherwise it shares the activity's
        // SharedVideoViewModel instance.
        sharedVideoViewModel = activity?.let { ViewModelProvider(it).get(SharedVideoViewModel::class.java) }
            ?: throw Exception("Invalid Activity")
        // HomeActivity counts the finished videos; at the user's frequency the unseen ones are offered.
        sharedVideoViewModel?.onShowRecommendedWorkouts?.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                findNavControllerSafely()?.navigate(RehabFragmentDirections.actionRehabFragmentToRecommendedWorkoutsFragment())
            }
        }
            adapter.setItemClickListener {
                // Regimen items open regimen details with the id and completed step, while any
                // other item opens workout details.
                if (it.workoutType == WorkoutType.Regimen.name) {
                    // Regimen items open only once progress is known
                    it.regimenProgress?.let { progress ->
                        val action =
                            RehabFragmentDirections.actionRehabFragmentToRegimenDetailsDialogFragment(
                                it.id,
                                progress.completedStep
                            )
                        findNavControllerSafely()?.navigate(action)
                    }
                } else {
                    val action =
                        RehabFragmentDirections.actionRehabFragmentToWorkoutsDetailsDialogFragment(it.toString())
                    findNavController().navigate(action)
                }

            }
            // A grid with a span of 1 lays the cards out in a single column.
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                GridLayoutManager(context, 1)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

            // The first load uses the same category-to-loader choice as the refresh listeners.
            if (categoryName == "Most Popular") {
                workoutViewModel.getMostPopularWorkouts()
            } else if (categoryName == "Regimen") {
                workoutViewModel.getRegimen()
            } else {
                workoutViewModel.getWorkoutsByType()
            }

    }
    private fun subscribeUi(binding: FragmentRehabBinding) {

        workoutViewModel.getWorkoutsLiveData.observe(viewLifecycleOwner) {
            // Any result, success or failure, stops the refresh spinner.
            binding.swipeContainer.isRefreshing = false
            if (it.isSuccessful) {
                // A null or empty list shows the empty-state view. Data is handed to the adapter
                // only when non-null, so an empty result leaves the old rows in place.
                binding.noVideo.visibility =
                    if (it.data?.data.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
                it.data?.data?.let { workouts -> adapter.setData(workouts) }
            } else Toast.makeText(activity, it.error?.message, Toast.LENGTH_SHORT).show()
        }

        workoutViewModel.loadingStatus.observe(viewLifecycleOwner) {
            binding.swipeContainer.isRefreshing = it
        }
        // LiveData sends the current sort once the view lifecycle starts, and after that every
        // change refetches with the spinner shown. "Most Popular" ignores sort changes.
        workoutViewModel.sortType.observe(viewLifecycleOwner) {
            if (categoryName != "Most Popular") {
                binding.swipeContainer.isRefreshing = true
                if (categoryName == "Regimen") {
                    workoutViewModel.getRegimen()
                } else {
                    workoutViewModel.getWorkoutsByType()
                }
            }
        }
    }

}
