/*
 * Shows the stored reminders in a single-column list and links buttons that belong to the host
 * activity to navigation and to the list's editing mode. onCreateView inflates the binding, starts
 * observing the view model and hooks the activity buttons; onViewCreated then sets up the
 * RecyclerView and sends the adapter's switch and delete callbacks to the view model. Each emitted
 * list replaces the adapter data and switches between the empty label and the list. One adapter
 * instance is shared by the observer, the edit button and the callbacks.
 */
package com.seltetix.ui.reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.seltetix.R
import com.seltetix.adapter.RecyclerItemDecoration
import com.seltetix.database.Reminder
import com.seltetix.databinding.FragmentRemindersBinding
import com.seltetix.extension.findNavControllerSafely
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.ReminderViewModel

class RemindersFragment : BaseFragment() {
    private lateinit var binding: FragmentRemindersBinding
    /**
     * Lazy on the fragment, so the same adapter is reused when the view is recreated while the
     * fragment instance lives.
     */
    private val adapter by lazy { ReminderAdapter() }

    /**
     * The factory lambda runs on first access, in onCreateView, when requireContext can succeed.
     */
    private val reminderViewModel: ReminderViewModel by viewModels {
        InjectorUtils.provideReminderViewModelFactory(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRemindersBinding.inflate(inflater, container, false)
        // Observing with viewLifecycleOwner ties updates to this view's lifetime.
        subscribeUi(binding)
        // The plus button is in the activity layout, not the binding; if it is absent, the
        // null-safe chain sets no listener.
        activity?.findViewById<ImageButton>(R.id.btPlus)?.setOnClickListener {
            val directions =
                RemindersFragmentDirections.actionRemindersFragmentToAddReminderFragment()
            findNavControllerSafely()?.navigate(directions)
        }

        // The activity's right action button toggles the list's editing mode
        val btEdit = activity?.findViewById<Button>(R.id.btRightAction)
        btEdit?.setOnClickListener {
            // The flag and the label change together, so the button reads done while editing and
            // edit otherwise.
            if (!adapter.editingMode) {
                adapter.editingMode = true
                btEdit.text = getString(R.string.done)
            } else {
                adapter.editingMode = false
                btEdit.text = getString(R.string.edit)
            }
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A span count of 1 gives one column, which matches the 1 passed to the decoration.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        binding.recyclerView.addItemDecoration(
            RecyclerItemDecoration(
                1,
                resources.getDimension(R.dimen.margin_small).toInt()
            )
        )
        binding.recyclerView.adapter = adapter
        // A switch toggle passes the reminder and its new checked state to the view model.
        adapter.setSwOnOffListener { reminder, isChecked ->
            reminderViewModel.updateReminderStatus(reminder, isChecked, requireContext())
        }
        adapter.onDeleteListener = { reminder ->
            reminderViewModel.deleteReminder(reminder.id, requireContext())
        }
    }

    private fun subscribeUi(binding: FragmentRemindersBinding) {
        reminderViewModel.reminderLiveData.observe(viewLifecycleOwner, Observer { reminders ->
            if (reminders != null) {
                // Null emissions are skipped, so the previous list stays on screen.
                adapter.data = reminders
                showHideEmptyView(reminders)
            }
        })
    }

    private fun showHideEmptyView(reminders: List<Reminder>) {
        if (reminders.isEmpty()) {
            binding.tvNoResultFound.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            // Nothing left to edit, so leave editing mode
            adapter.editingMode = false
            // Resetting the label keeps the button in step, so the next tap enters editing mode
            // again.
            activity?.findViewById<Button>(R.id.btRightAction)?.text = getString(R.string.edit)
        } else {
            binding.tvNoResultFound.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }
}
