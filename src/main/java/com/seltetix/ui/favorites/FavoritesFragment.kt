/*
 * Lists the workouts tied to the user and lets them be reordered and edited in place. Edit mode is
 * switched by a button in the host activity. Leaving edit mode sends the adapter's request data
 * through the shared WorkoutViewModel. A successful update triggers a fresh load, whose result
 * refills the adapter. Any failed response passes its code to validateErrorCode, which on a 401
 * drops the session and opens the account screens.
 */
package com.seltetix.ui.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.R
import com.seltetix.databinding.FragmentFavoritesBinding
import com.seltetix.extension.findNavControllerSafely
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.WorkoutViewModel

/**
 * The signed-in user's favourites; "Edit" lets rows be deleted and dragged, "Done" sends the
 * deletions and the new order to the server.
 */
class FavoritesFragment : BaseFragment() {

    private lateinit var binding: FragmentFavoritesBinding
    /**
     * Lazy on the fragment, so a recreated view reuses the same adapter and its data.
     */
    private val adapter by lazy { FavoritesAdapter() }
    /**
     * Scoped to the activity, so this instance is shared with other screens of the same activity;
     * the factory supplies its repository.
     */
    private val workoutViewModel: WorkoutViewModel by activityViewModels {
        InjectorUtils.provideWorkoutViewModelFactory(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Rows may be dragged up or down; the swipe mask of 0 turns swiping off, which is why
        // onSwiped does nothing.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            // Long-press dragging only starts while the adapter is in editing mode.
            override fun isLongPressDragEnabled() = adapter.getEditingMode()

            override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                adapter.onDragging()
                // Positions are read from the view holders at move time; returning true tells the
                // helper the move was applied.
                adapter.onItemMoved(from.adapterPosition, to.adapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }).attachToRecyclerView(binding.recyclerView)
        adapter.setItemClickListener {
            // The tapped item is passed as its toString text; findNavControllerSafely returns null
            // once the fragment is detached, so a late tap is dropped.
            findNavControllerSafely()?.navigate(R.id.workoutsDetailsDialogFragment, bundleOf("workout" to it.toString()))
        }

        // The button belongs to the activity's layout, not this fragment's; if it is missing, edit
        // mode can never be entered.
        val btEdit = activity?.findViewById<Button>(R.id.btRightAction)
        btEdit?.setOnClickListener {
            if (!adapter.getEditingMode()) {
                adapter.setEditingMode(true)
                btEdit.text = getString(R.string.done)
            } else {
                adapter.setEditingMode(false)
                btEdit.text = getString(R.string.edit)
                // Only leaving edit mode sends data; entering it sends nothing.
                workoutViewModel.updateRelatedWorkout(adapter.getRequestData())
            }
        }

        workoutViewModel.getRelatedWorkoutsLiveData.observe(viewLifecycleOwner) { response ->
            if (response.isSuccessful) response.data?.data?.let { adapter.setData(it) }
            else validateErrorCode(response.error?.code)
        }
        // A successful update reloads the list, so the rows then follow the server's order.
        workoutViewModel.updateRelatedWorkoutLiveData.observe(viewLifecycleOwner) { response ->
            if (response.isSuccessful) workoutViewModel.getRelatedWorkouts()
            else validateErrorCode(response.error?.code)
        }
        // First load; the observer above fills the adapter when it answers.
        workoutViewModel.getRelatedWorkouts()
        return binding.root
    }
}
