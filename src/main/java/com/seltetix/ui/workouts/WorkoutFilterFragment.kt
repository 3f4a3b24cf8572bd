/*
 * Shows a two-column grid of workout filters with a search box and sends the chosen filters to the
 * workouts screen. The view model supplies the filter list and a workout count. Each time the list
 * arrives or an item is clicked, the adapter's current filterData goes back to countWorkouts, and
 * the count result relabels the show-workouts button. Submitting a search or tapping that button
 * copies filterData into a Bundle of strings. Only a search submit also adds the query as
 * "keyword".
 */
package com.seltetix.ui.workouts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.seltetix.R
import com.seltetix.adapter.SpacesItemDecoration
import com.seltetix.databinding.FragmentWorkoutFilterBinding
import com.seltetix.extension.findNavControllerSafely
import com.seltetix.model.WorkoutFilterType
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.WorkoutFilterViewModel

class WorkoutFilterFragment : BaseFragment() {

    /**
     * Assigned in onCreateView before anything else uses it, so the listeners and subscribeUI
     * always see the inflated views.
     */
    private lateinit var binding: FragmentWorkoutFilterBinding

    /**
     * The factory is built on first access with requireContext, so the fragment must be attached
     * by then.
     */
    private val workoutFilterViewModel: WorkoutFilterViewModel by viewModels {
        InjectorUtils.provideWorkoutFilterViewModelFactory(requireContext())
    }

    /**
     * The lazy adapter is created once per fragment instance and keeps its filterData between
     * calls to countWorkouts and navigation.
     */
    private val adapter: WorkoutFilterAdapter by lazy {
        WorkoutFilterAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWorkoutFilterBinding.inflate(inflater, container, false)

        binding.simpleSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                val bundle = bundleOf()
                adapter.filterData.forEach { (key, value) ->
                    bundle.putString(key, value)
                }
                bundle.putString("keyword", binding.simpleSearchView.query.toString())

                findNavControllerSafely()?.navigate(R.id.action_workoutFilterFragment_to_workoutsFragment, bundle)

                // Returning false leaves the SearchView to run its default submit behaviour after
                // navigation is requested.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })

        binding.btnShowWorkouts.setOnClickListener {
            val bundle = bundleOf()
            adapter.filterData.forEach { (key, value) ->
                bundle.putString(key, value)
            }

            // Unlike search submit, no "keyword" entry is added, so a query that was typed but not
            // submitted is not passed on.
            findNavControllerSafely()?.navigate(R.id.action_workoutFilterFragment_to_workoutsFragment, bundle)
        }

        // The activity's right action button clears all filters and the search query
        activity?.findViewById<Button?>(R.id.btRightAction)?.setOnClickListener {
            workoutFilterViewModel.clearAll()
            binding.simpleSearchView.setQuery("", false)
            binding.simpleSearchView.clearFocus()
        }

        subscribeUI(binding)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every item click recounts from the whole current filterData, not only the clicked item.
        adapter.itemClickListener = {
            workoutFilterViewModel.countWorkouts(adapter.filterData)
        }

        adapter.infoClickListener = {
            val bundle = bundleOf().apply {
                // The clicked item's rawData string is passed under "coach" for the coach info
                // screen.
                putString("coach", it.rawData())
            }

            findNavControllerSafely()?.navigate(
                R.id.action_workoutFilterFragment_to_coachInfoFragment,
                bundle
            )
        }

        val layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Title and ItemFull rows take both of the 2 spans and ItemHalf takes 1, so
                    // two consecutive half items share a row.
                    return when (adapter.getItem(position).workoutFilterType()) {
                        WorkoutFilterType.Title, WorkoutFilterType.ItemFull -> 2
                        WorkoutFilterType.ItemHalf -> 1
                    }
                }
            }
        }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(SpacesItemDecoration(32))
        binding.recyclerView.adapter = adapter
    }

    private fun subscribeUI(binding: FragmentWorkoutFilterBinding) {
        workoutFilterViewModel.countWorkoutsLiveData.observe(viewLifecycleOwner,
            Observer {
                // A failed response, or one with null data, labels the button with 0 rather than
                // leaving the old count.
                val workouts = if (it.isSuccessful && it.data?.data != null) {
                    it.data.data.numberOfWorkouts
                } else {
                    0
                }
                binding.btnShowWorkouts.text = getString(R.string.show_workouts_number, workouts)
            })

        workoutFilterViewModel.getFilterLiveData.observe(viewLifecycleOwner, Observer { filters ->
            adapter.setData(filters)
            // Recounting right after setData keeps the button count in step with a newly delivered
            // filter list.
            workoutFilterViewModel.countWorkouts(adapter.filterData)
        })
    }
}
