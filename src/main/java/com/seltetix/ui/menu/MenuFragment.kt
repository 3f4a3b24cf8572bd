/*
 * Builds the main menu screen. It inflates its layout, sets up a vertical list with spacing, fills
 * a MenuAdapter with a fixed set of headers and entries, and turns entry clicks into navigation.
 * Clicks are routed by matching the entry's title text, so the titles in the click handler and in
 * the list built at the end of onViewCreated must match exactly. The navigation controller lookup
 * may yield null, and in that case the click does nothing.
 */
package com.seltetix.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.R
import com.seltetix.adapter.RecyclerItemDecoration
import com.seltetix.databinding.FragmentMenuBinding
import com.seltetix.extension.findNavControllerSafely
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.WorkoutType

class MenuFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before that call.
     */
    private lateinit var binding: FragmentMenuBinding
    /**
     * Created on first use and kept for the fragment's lifetime, so a recreated view reuses the
     * same adapter instance.
     */
    private val adapter: MenuAdapter by lazy { MenuAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(
            RecyclerItemDecoration(
                1,
                resources.getDimension(R.dimen.margin_small).toInt()
            )
        )

        // Titles not listed here fall through and do nothing; header entries never reach this
        // handler because the adapter gives them no click listener.
        adapter.setItemClickListener {
            // Rehab and Stretch go to the same category screen and differ only in the workoutType
            // name passed. Relax navigates by raw action id with a hand-built bundle that carries
            // workoutType and equipmentType keys.
            when (it.title) {
                "Workout" -> findNavControllerSafely()?.navigate(
                    MenuFragmentDirections.actionMenuFragmentToWorkoutFilterFragment()
                )

                "Rehab" -> findNavControllerSafely()?.navigate(
                    MenuFragmentDirections.actionMenuFragmentToCategoryFragment(WorkoutType.Rehab.name)
                )

                "Stretch" -> findNavControllerSafely()?.navigate(
                    MenuFragmentDirections.actionMenuFragmentToCategoryFragment(WorkoutType.Recover.name)
                )

                "Relax" -> findNavControllerSafely()?.navigate(
                    R.id.action_menuFragment_to_workoutsFragment,
                    bundleOf(
                        "workoutType" to WorkoutType.Relax.name,
                        "equipmentType" to "Meditation"
                    )
                )

                "Stats" -> findNavControllerSafely()?.navigate(
                    MenuFragmentDirections.actionMenuFragmentToStatsFragment()
                )

                "Favorites" -> findNavControllerSafely()?.navigate(
                    MenuFragmentDirections.actionMenuFragmentToFavoritesFragment()
                )

                "Add Data" -> findNavControllerSafely()?.navigate(
                    MenuFragmentDirections.actionMenuFragmentToAddFragment()
                )
            }
        }
        binding.recyclerView.adapter = adapter
        // List order is display order. Each header (type 2, resId 0) precedes the entries it
        // groups; for example, "Data" heads "Stats" and "Add Data".
        val menuItems = ArrayList<MenuAdapter.MenuItem>()
        menuItems.add(MenuAdapter.MenuItem("Exercise", 0, type = 2))
        menuItems.add(MenuAdapter.MenuItem("Workout", R.drawable.ic_workout))
        menuItems.add(MenuAdapter.MenuItem("Rehab", R.drawable.ic_rehab))
        menuItems.add(MenuAdapter.MenuItem("Stretch", R.drawable.ic_strength))
        menuItems.add(MenuAdapter.MenuItem("Relax", R.drawable.ic_relax_small))
        menuItems.add(MenuAdapter.MenuItem("Favorites", R.drawable.ic_favorite_home))
        menuItems.add(MenuAdapter.MenuItem("Data", 0, type = 2))
        menuItems.add(MenuAdapter.MenuItem("Stats", R.drawable.ic_stats))
        menuItems.add(MenuAdapter.MenuItem("Add Data", R.drawable.ic_add))
        // Replaces any earlier list, so when a reused adapter is filled again for a recreated view
        // it shows the same nine entries, not duplicates.
        adapter.setData(menuItems)
    }
}
