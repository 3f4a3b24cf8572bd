/*
 * Drives three RecyclerView adapters the way a RecyclerView would: each test creates a holder,
 * binds a position by hand, clicks or toggles the bound row, then checks the adapter's rows and
 * what its listener received.
 */
package com.seltetix.adapter

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import com.seltetix.R
import com.seltetix.api.response.Category
import com.seltetix.model.FTSettingItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdaptersTest {
    /**
     * Parent for every created holder; the ContextThemeWrapper lets the row layouts resolve
     * AppTheme attributes when they inflate.
     */
    private val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun aNestedCategoryOpensInsideTheOpenBranch() {
        val adapter = CategoryAdapter()
        fun c(id: String, level: String, parentId: String?) = Category(id, "C$id", level, parentId)
        // Two level-1 branches, C1 and C3, each have a level-2 child, and C5 sits at level 3 under
        // C4; opening C3 then C4 must put C4 right after C3 and C5 right after C4, so the last
        // three rows read C3, C4, C5.
        adapter.setData(listOf(c("1", "1", null), c("2", "2", "1"), c("3", "1", null), c("4", "2", "3"), c("5", "3", "4")))
        fun holder(i: Int) = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, i) }
        fun names() = (0 until adapter.itemCount).map { holder(it).binding.tvTitle.text.toString() }
        // Finds the row by its shown title on every call, because opening a branch shifts the
        // positions of the rows after it.
        fun tap(name: String) = holder(names().indexOf(name)).itemView.performClick()
        tap("C3"); tap("C4")
        assertEquals(listOf("C3", "C4", "C5"), names().takeLast(3))
    }

    @Test
    fun aSingleGoalSelectionMovesToTheLastTappedRowAndTellsTheListener() {
        val adapter = GoalDetailsAdapter().apply { setData(listOf("Knee", "Back", "Hip")) }
        val tapped = mutableListOf<String>()
        adapter.setItemClickListener { tapped += it }
        // Taps position 0 twice, then position 1: the listener hears every tap, the repeat
        // included, while the selection keeps only the last row.
        for (i in listOf(0, 0, 1)) adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, i) }.itemView.performClick()
        assertEquals(listOf("Back"), adapter.getSelectedItems())
        assertEquals(listOf("Knee", "Knee", "Back"), tapped)
    }

    @Test
    fun aRecycledOnOffRowLeavesThePreviousSettingAsItWas() {
        val items = listOf(FTSettingItem(2, "a", "A", 0, null), FTSettingItem(2, "b", "B", 1, null))
        val adapter = FTSettingsAdapter().apply { setData(items) }
        val changed = mutableListOf<String>()
        adapter.setItemClickListener { changed += it.settingId }
        // One holder of view type 2 is bound to row 0 and then rebound to row 1, as a recycled row
        // would be.
        val holder = adapter.onCreateViewHolder(parent, 2)
        adapter.onBindViewHolder(holder, 0); adapter.onBindViewHolder(holder, 1)
        assertTrue(items[0].settingValue == 0 && changed.isEmpty())
        // Toggling the recycled switch turns item b from 1 to 0 and reports b alone, leaving item
        // a untouched.
        holder.itemView.findViewById<SwitchCompat>(R.id.switchOnOff).toggle()
        assertTrue(items[1].settingValue == 0 && changed == listOf("b"))
    }
}
