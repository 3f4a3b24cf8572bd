/*
 * Lets the user refine a chosen goal, picked by the selectedIndex navigation argument. Index 3
 * shows a pull-to-refresh list of up to three categories loaded through CategoryViewModel. Any
 * other index shows a fixed single-choice list of intensities. Next sends the goal name plus the
 * selection to UserViewModel.updateUser and navigates to the suggestions screen. Skip sends only
 * the goal name and pops back to home. The category observer is registered in onCreateView, before
 * onViewCreated starts the first load.
 */
package com.seltetix.ui.goal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seltetix.R
import com.seltetix.adapter.GoalDetailsAdapter
import com.seltetix.api.request.UpdateUserRequestBody
import com.seltetix.databinding.FragmentGoalDetailsBinding
import com.seltetix.extension.findNavControllerSafely
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.CategoryViewModel
import com.seltetix.viewmodel.UserViewModel

class GoalDetailsFragment : BaseFragment() {
    private lateinit var binding: FragmentGoalDetailsBinding

    private val adapter by lazy { GoalDetailsAdapter() }
    private val args: GoalDetailsFragmentArgs by navArgs()
    private val categoryViewModel: CategoryViewModel by viewModels {
        InjectorUtils.provideCategoryViewModelFactory(requireContext())
    }
    private val userViewModel: UserViewModel by viewModels {
        InjectorUtils.provideUserViewModelFactory(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGoalDetailsBinding.inflate(inflater, container, false)

        binding.btnNext.setOnClickListener {
            // An empty selection is sent as null rather than an empty string; several items are
            // joined with "|", so ["A", "B"] becomes "A|B".
            val exercises = adapter.getSelectedItems()
            if (exercises.isEmpty()) {
                openSuggestions(null)
            } else {
                openSuggestions(exercises.joinToString("|"))
            }
        }

        binding.btnSkip.setOnClickListener {
            // Only purpose is set here, so the intensity and injury fields of the body stay unset.
            val body = UpdateUserRequestBody()
            // The goal name comes from goal_list at selectedIndex, so that array's order must
            // match the indices, including 3 for injury.
            body.purpose = resources.getStringArray(R.array.goal_list).get(args.selectedIndex)
            userViewModel.updateUser(body)
            // Passing false keeps homeFragment on the back stack and removes everything above it.
            findNavControllerSafely()?.popBackStack(R.id.homeFragment, false)
        }

        // Pull-to-refresh reloads the categories; the observer turns the spinner off again.
        binding.swipeContainer.setOnRefreshListener { categoryViewModel.getCategories() }

        subscribeUi(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // Other goals use a static list with one choice, while index 3 allows up to three
        // categories.
        if (args.selectedIndex != 3) {

            binding.tvTitle.text = getString(R.string.goal_details_message)
            val list = resources.getStringArray(R.array.goal_exercise_list)
            adapter.setData(list.toList())
            adapter.maxSelectionItem = 1
            adapter.multiSelectionMode = false
        } else {

            binding.tvTitle.text = getString(R.string.goal_details_message_injury)
            // The spinner stays on until the observer receives the first result.
            binding.swipeContainer.isRefreshing = true
            adapter.maxSelectionItem = 3
            adapter.multiSelectionMode = true
            categoryViewModel.getCategories()
        }
    }

    /**
     * Only one of intensity or injury is ever non-null, chosen by whether the goal index is 3.
     */
    private fun openSuggestions(selection: String?) {
        val goals = resources.getStringArray(R.array.goal_list)
        var intensity: String? = null
        var injury: String? = null
        when (args.selectedIndex) {
            3 -> injury = selection
            else -> intensity = selection
        }
        val body = UpdateUserRequestBody()
        body.purpose = goals.get(args.selectedIndex)
        body.purposeIntensity = intensity
        body.purposeInjury = injury
        userViewModel.updateUser(body)
        // Navigation happens right after the update is requested and passes the same goal name and
        // intensity/injury pair as arguments.
        findNavControllerSafely()?.navigate(
            GoalDetailsFragmentDirections.actionGoalDetailsFragmentToGoalSuggestionsFragment(
                goals.get(args.selectedIndex),
                intensity,
                injury
            )
        )
    }

    private fun subscribeUi(binding: FragmentGoalDetailsBinding) {
        // The spinner is cleared on every result, whether it failed or succeeded and whatever the
        // goal index.
        categoryViewModel.getCategoriesLiveData.observe(viewLifecycleOwner, Observer { result ->
            binding.swipeContainer.isRefreshing = false
            // Only the injury goal lists categories; the others keep their intensities.
            if (args.selectedIndex == 3 && result.isSuccessful && result.data != null) {
                // The inner list may be null, and in that case the adapter keeps its current data.
                val categories = result.data.data
                categories?.let {
                    // Only categories whose level is the string "3" are kept, by name, and they
                    // replace the adapter's whole list.
                    adapter.setData(
                        categories.mapNotNull { if (it.level == "3") it.name else null }
                    )
                }
            }
        })
    }
}
