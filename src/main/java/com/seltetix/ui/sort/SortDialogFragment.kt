package com.seltetix.ui.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs

import com.seltetix.databinding.FragmentSortDialogBinding
import com.seltetix.ui.base.BaseDialogFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.utility.sortTypes
import com.seltetix.viewmodel.WorkoutViewModel

class SortDialogFragment : BaseDialogFragment() {

    /**
     * Scoped to the activity, so the sort type posted here reaches the list screen that opened
     * this dialog and outlives the dialog itself.
     */
    private val workoutViewModel: WorkoutViewModel by activityViewModels {
        InjectorUtils.provideWorkoutViewModelFactory(requireContext())
    }

    /**
     * Instance of this class' data binding object.
     */
    private lateinit var binding: FragmentSortDialogBinding

    /**
     * Instance of this class' navigation arguments.
     */
    private val args: SortDialogFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Parent is passed but not attached; the dialog framework adds the root view itself.
        binding = FragmentSortDialogBinding.inflate(inflater, container, false).apply {
            viewModel = workoutViewModel
        }

        /**
         * The sort options in the dialog differ based on what type of data is being sorted.
         * It gets that information from the isRegimenSort flag in the navigation arguments.
         */
        // is this a regimen sort?
        if (args.isRegimenSort) {
            // yes, only sort regimens by title
            binding.sortTypes = mapOf("title.asc" to "A - Z", "title.desc" to "Z - A")
        } else {
            // no, exercises or workouts? (you can sort both by similar column types)
            binding.sortTypes = sortTypes
        }

        // set variable in data binding to control visibility
        binding.isRegimenSort = args.isRegimenSort

        // Closing without a pick leaves the view model's sort type unchanged.
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        /**
         * Listen for changes in the radio group and get the checked radio button on the
         * screen.
         */
        binding.onSortChange = RadioGroup.OnCheckedChangeListener { group, checkedId ->
            val view = group.findViewById<View>(checkedId)
            // The listener reads the option key from the button's tag, so every radio button in
            // the layout must carry a tag; a null tag would throw here.
            val radioButton = view as RadioButton
            // update the sort type live data in the workout view model.
            workoutViewModel.sortType.postValue(radioButton.tag.toString())
            // Dismissing right after posting makes each pick a single choice; the dialog never
            // shows a second selection.
            dismiss()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
