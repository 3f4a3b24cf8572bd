/*
 * Checks the app's entry paths with Robolectric. `LauncherActivity` picks `MainActivity` or
 * `HomeActivity` and then finishes itself. The intent it starts is fed back in to build that
 * activity, and the test checks which navigation destination opens first. Other tests cover the
 * sign-up extra, bottom navigation across a recreate, logout from home and a workouts deep link.
 */
package com.seltetix.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seltetix.R
import com.seltetix.ui.home.HomeActivity
import com.seltetix.ui.launcher.LauncherActivity
import com.seltetix.ui.main.MainActivity
import com.seltetix.viewmodel.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppShellTest {

    /**
     * Robolectric does not start the next activity by itself. This helper reads the intent the
     * launcher started and checks it names the expected class and that the launcher is finishing.
     * It returns the intent so the caller can build that activity from it.
     */
    private fun launchedBy(launcher: Class<*>): Intent {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // `nextStartedActivity` removes the intent from the queue, so this can be read only once
        // per launch.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(launcher.name, next.component?.className)
        assertTrue(activity.isFinishing)
        return next
    }

    @Test
    fun withoutASessionTheWelcomeScreenOpens() {
        Backend.context()
        val main = Robolectric.buildActivity(MainActivity::class.java, launchedBy(MainActivity::class.java)).setup().get()
        // Without a stored session the main graph opens on its welcome destination with the login
        // button shown.
        assertEquals(R.id.welcome, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btn_login).visibility)
    }

    @Test
    fun signupModeOpensSignUpDirectly() {
        Backend.context()
        // The `signupMode` extra is the same one the guest pop-up sets in the account tests. With
        // it, the graph starts on the first sign-up step instead of welcome.
        val intent = Intent(Backend.context(), MainActivity::class.java).putExtra("signupMode", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals(R.id.signUpS1Fragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun withAStoredSessionHomeOpensWithItsBottomNavigation() {
        // Called before the launcher runs so it finds a stored session and routes to home.
        Backend.loggedIn()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, launchedBy(HomeActivity::class.java)).setup()
        var home = controller.get()
        // Work posted to the main looper after setup runs here; destinations and menu selection
        // are read only after it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeFragment, home.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        val bottom = home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        assertEquals(R.id.homeFragment, bottom.selectedItemId)
        // The bottom menu's item ids are the graph's destination ids, and this order is what the
        // tabs show.
        assertEquals(listOf(R.id.homeFragment, R.id.menuFragment, R.id.profileMenuFragment),
            (0 until bottom.menu.size()).map { bottom.menu.getItem(it).itemId })
        // Recreated (a rotation), the tabs still navigate.
        home = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The bottom navigation gives each tab view its menu item id, so the tab is found by the
        // destination id and clicked like a user would.
        home.findViewById<View>(R.id.menuFragment).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.menuFragment, home.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        // The signed-in user logs out from home.
        home.findViewById<View>(R.id.homeFragment).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val logout = home.findViewById<View>(R.id.btLogout)
        assertEquals(View.VISIBLE, logout.visibility)
        logout.performClick()
        // Logging out starts `MainActivity`, and the stored session is gone afterwards.
        assertEquals(MainActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        assertEquals(null, com.seltetix.manager.SessionManager.getInstance().session)
    }

    @Test
    fun aRehabDeepLinkOpensTheCategoryScreen() {
        Backend.context()
        // A view intent for the workouts deep link with `workout_type` rehab lands home on the
        // category screen instead of the home tab.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("seltetix://workouts?workout_type=rehab"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup().get()
        assertEquals(R.id.categoryFragment, home.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }
}
