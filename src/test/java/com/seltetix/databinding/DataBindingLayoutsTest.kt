/*
 * Checks the generated data binding for the app's layouts. Every layout known to
 * DataBinderMapperImpl must inflate into its own BindingImpl class with all public fields set, and
 * variables set on two bindings must show up in their views. Both tests inflate with a themed
 * context so that theme attributes resolve.
 */
package com.seltetix.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.seltetix.DataBinderMapperImpl
import com.seltetix.R
import com.seltetix.api.response.Equipment
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {
    private val context by lazy { ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme) }
    private val inflater by lazy { LayoutInflater.from(context) }

    /** Every layout the app mapper knows inflates through DataBindingUtil into its own Impl and binds. */
    @Test
    fun everyMapperLayoutInflatesIntoItsBinding() {
        val mapper = DataBinderMapperImpl()
        // Keeps every R.layout field whose name the mapper knows under the layout/<name>_0 tag;
        // the count is pinned at 68, so adding a layout to data binding, or dropping one from it,
        // changes this number.
        val layouts = R.layout::class.java.fields.map { it.name to it.getInt(null) }
            .filter { (name, _) -> mapper.getLayoutId("layout/${name}_0") != 0 }
        assertEquals(68, layouts.size)
        for ((name, id) in layouts) {
            val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, id, FrameLayout(context), false)
            assertNotNull(name, binding)
            // Builds the class name from the layout name, so fragment_stats becomes
            // FragmentStatsBindingImpl.
            val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(name, expected, binding.javaClass.simpleName)
            binding.executePendingBindings()
            // Every public field declared by the generated base class must be non-null after
            // binding.
            for (field in binding.javaClass.superclass.declaredFields.filter { Modifier.isPublic(it.modifiers) }) {
                assertNotNull("$name.${field.name}", field.get(binding))
            }
        }
        val stats = FragmentStatsBinding.inflate(inflater)
        // The included equipment types layout binds through that layout's own Impl class.
        assertEquals(LayoutEquipmentTypesStatsBindingImpl::class.java, stats.equipmentTypes.javaClass)
    }

    /** Variables set by the screens reach the views their layouts show them in. */
    @Test
    fun variablesReachTheirViews() {
        val summary = FragmentSummaryBinding.inflate(inflater).apply {
            duration = "12 min"
            distanceInMiles = "1.50"
            // An Int variable that the layout shows as the text 80.
            calories = 80
            executePendingBindings()
        }
        assertEquals("1.50", summary.edDistance.text.toString())
        assertEquals("80", summary.edCalories.text.toString())
        // Duration is looked for among the root's direct TextView children, since no view is
        // asserted for it by id.
        assertTrue("12 min" in texts(summary.root))
        val details = FragmentEquipmentDetailsBinding.inflate(inflater).apply {
            equipment = Equipment("e1", "Rowing machine", "http://127.0.0.1/e1.png", null, null, false)
            executePendingBindings()
        }
        assertTrue("Rowing machine" in texts(details.root))
    }

    /**
     * Searches only the root's direct children, not nested views.
     */
    private fun texts(root: View) = (root as ViewGroup).children.filterIsInstance<TextView>().map { it.text.toString() }.toList()
}
