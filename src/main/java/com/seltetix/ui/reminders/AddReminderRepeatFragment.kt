/*
 * Shows a full-screen list of repeat days that starts from the int array passed in the navigation
 * arguments. When the host activity's right action button is pressed, it returns the adapter's
 * current selection to AddReminderFragment through the fragment result API and then leaves the
 * screen. The selection lives in the adapter's repeatDays array, so the list and the returned
 * result share that state.
 */
package com.seltetix.ui.reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.R
import com.seltetix.adapter.RecyclerItemDecoration
import com.seltetix.databinding.FragmentAddReminderRepeatBinding
import com.seltetix.extension.findNavControllerSafely
import com.seltetix.ui.base.FullScreenDialogFragment

class AddReminderRepeatFragment : FullScreenDialogFragment() {
    private lateinit var binding: FragmentAddReminderRepeatBinding

    private val args: AddReminderRepeatFragmentArgs by navArgs()
    private val adapter: ReminderRepeatAdapter by lazy { ReminderRepeatAdapter() }

    //<editor-fold desc="Override method">
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddReminderRepeatBinding.inflate(inflater, container, false)
        setupUI(binding)
        return binding.root
    }
    //</editor-fold>

    private fun setupUI(binding: FragmentAddReminderRepeatBinding) {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@AddReminderRepeatFragment.context, RecyclerView.VERTICAL, false)
            // Uses a spacing decoration with the small margin dimension, converted from pixels to
            // an int.
            addItemDecoration(
                RecyclerItemDecoration(
                    1,
                    this@AddReminderRepeatFragment.resources.getDimension(R.dimen.margin_small).toInt()
                )
            )
            adapter = this@AddReminderRepeatFragment.adapter
        }

        // A day counts as selected only when its value is 1, so [1,0,2] becomes
        // [true,false,false]. This must run before the button listener reads adapter.repeatDays.
        adapter.repeatDays = args.repeatDays.map { it == 1 }.toBooleanArray()

        // The button is looked up in the activity, not in this fragment's layout. If the activity
        // is null or has no such button, no listener is set. The result bundle holds a
        // BooleanArray, not the IntArray that came in.
        activity?.findViewById<Button>(R.id.btRightAction)?.setOnClickListener {
            setFragmentResult(
                AddReminderFragment.REQUEST_REMINDER_REPEAT,
                bundleOf("repeatDays" to adapter.repeatDays)
            )
            // The result is set first so that it is waiting for the listener when the back stack
            // is popped.
            findNavControllerSafely()?.popBackStack()
        }
    }
}
