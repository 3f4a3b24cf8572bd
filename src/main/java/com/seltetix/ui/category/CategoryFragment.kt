/*
 * Shows a one-column list of categories for the workout type passed in the navigation arguments,
 * and opens the rehab screen for the category the user picks. onCreateView stores the workout type
 * in the view model, inflates the layout, wires pull-to-refresh to reload, and starts observing
 * results. onViewCreated then sets the click handler and the list, turns the spinner on and
 * requests the first load. Each result turns the spinner off and either fills the adapter or shows
 * a toast with the error message.
 */
package com.seltetix.ui.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager

import com.seltetix.R
import com.seltetix.adapter.CategoryAdapter
import com.seltetix.adapter.RecyclerItemDecoration
import com.seltetix.databinding.FragmentCategoryBinding
import com.seltetix.manager.SessionManager
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.CategoryViewModel

class CategoryFragment : BaseFragment() {

    private val categoryViewModel: CategoryViewModel by viewModels {
        InjectorUtils.provideCategoryViewModelFactory(requireContext())
    }
    private val adapter by lazy { CategoryAdapter() }
    private val args by navArgs<CategoryFragmentArgs>()
    private lateinit var binding: FragmentCategoryBinding

    companion object {
        const val WORKOUT_TYPE_KEY = "workout_type"
        const val CATEGORY_ID_KEY = "category_id_type"
        const val CATEGORY_NAME_KEY = "category_name_type"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set before any load is requested; a category click reads it back to pass the workout
        // type on to the next screen.
        categoryViewModel.workoutType.value = args.workoutType

        binding = FragmentCategoryBinding.inflate(inflater, container, false).apply {
            swipeContainer.setOnRefreshListener {
                categoryViewModel.getCategories()
            }
        }

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // is added again for each new view.
        subscribeUi(binding)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no session, tapping the category named exactly "Regimen" shows a login reminder.
        // Any other tap, or any tap while signed in, navigates.
        adapter.setItemClickListener { category ->
            if (SessionManager.getInstance().session == null && category.name == "Regimen") {
                showLoginReminder()
            } else {
                // The keys are the companion constants, so the receiving screen must read these
                // same strings.
                val bundle = bundleOf(
                    WORKOUT_TYPE_KEY to categoryViewModel.workoutType.value,
                    CATEGORY_ID_KEY to category.id,
                    CATEGORY_NAME_KEY to category.name
                )
                Navigation.findNavController(view)
                    .navigate(R.id.action_categoryFragment_to_rehabFragment, bundle)
            }
        }

        // setup recyclerview
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@CategoryFragment.context, 1)
            addItemDecoration(
                RecyclerItemDecoration(1, this@CategoryFragment.resources.getDimension(R.dimen.margin_small).toInt())
            )
            adapter = this@CategoryFragment.adapter
        }

        // Setting the spinner from code does not fire the refresh listener, so the first load is
        // requested here by hand. The observer clears the spinner.
        binding.swipeContainer.isRefreshing = true
        categoryViewModel.getCategories()
    }

    private fun subscribeUi(binding: FragmentCategoryBinding) {
        categoryViewModel.getCategoriesLiveData.observe(viewLifecycleOwner) { resource ->
            binding.swipeContainer.isRefreshing = false
            if (resource.isSuccessful) {
                // If the payload is null, the list is left as it was.
                resource.data?.data?.let(adapter::setData)
            } else {
                // On failure the previous list stays on screen.
                Toast.makeText(activity, resource.error?.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
