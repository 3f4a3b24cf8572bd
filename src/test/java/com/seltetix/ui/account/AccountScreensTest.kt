/*
 * Drives the account screens through their views with Robolectric: sign-up, login with
 * remember-me, forgot password, the agreement links, profile edits, settings, account deletion and
 * guest entry. Small extension helpers type, click and then run the main looper, so each step's
 * posted work finishes before the next one. Results that come back from the server are awaited
 * with `waitFor` and the `toast` helper. Checks that follow plain local validation read the latest
 * toast directly. Accounts are created through `Backend`, each with a fresh name so tests do not
 * collide.
 */
package com.seltetix.ui.account

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.seltetix.R
import com.seltetix.api.request.AuthRequestBody
import com.seltetix.manager.SessionManager
import com.seltetix.ui.home.HomeActivity
import com.seltetix.ui.main.MainActivity
import com.seltetix.viewmodel.Backend
import com.seltetix.viewmodel.waitFor
import com.seltetix.viewmodel.after
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    /**
     * Runs the tasks queued on the paused main looper; clicks and navigations take effect only
     * after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun main(): MainActivity {
        Backend.context()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Reads the current destination of the activity's `nav_host_fragment` controller.
     */
    private fun AppCompatActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id
    private fun AppCompatActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Every click is followed by `idle()`, so a caller can assert on the screen straight after it.
     */
    private fun AppCompatActivity.click(id: Int) { findViewById<android.view.View>(id).performClick(); idle() }
    /**
     * Used where the toast comes from a server reply and may not be shown yet when the click
     * returns.
     */
    private fun AppCompatActivity.toast(text: String?) = waitFor("toast $text") { ShadowToast.getTextOfLatestToast() == text }
    private fun AppCompatActivity.startedHome() =
        waitFor("home started") { shadowOf(this).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name }

    /**
     * Opens the login screen from welcome, fills both fields, sets remember-me and submits. It
     * returns the activity, so a call can go on to `toast` or `startedHome`.
     */
    private fun login(main: MainActivity, user: String, password: String, remember: Boolean) = main.apply {
        click(R.id.btn_login)
        type(R.id.edtUsername, user); type(R.id.edtPassword, password)
        findViewById<CheckBox>(R.id.cbRememberMe).isChecked = remember
        click(R.id.btnBegin)
    }

    /** Runs the block in a zone whose day differs from UTC's at this hour (the pickers keep the time of day). */
    private fun <T> inAZoneWhoseDayDiffersFromUtc(block: () -> T): T {
        // Kept so the zone can be restored in `finally` even if the block throws.
        val default = java.util.TimeZone.getDefault()
        val utcHour = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).get(java.util.Calendar.HOUR_OF_DAY)
        // `Etc/GMT-14` is UTC+14 and `Etc/GMT+12` is UTC-12 under the POSIX sign rule. At 15:00
        // UTC the first gives 05:00 on the next day. At 03:00 UTC the second gives 15:00 on the
        // day before. So a date turned into UTC and back shows the wrong day.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(if (utcHour >= 10) "Etc/GMT-14" else "Etc/GMT+12"))
        try { return block() } finally { java.util.TimeZone.setDefault(default) }
    }

    @Test
    fun signUpValidatesTheEmailThenCreatesTheAccountAndOpensHome() {
        // The first eight characters of a random UUID keep the username and email unused. The
        // second half of this test relies on this account being the one that now exists.
        val name = "u" + UUID.randomUUID().toString().take(8)
        // The whole sign-up runs in the shifted zone so the date chosen in the picker is checked
        // against a day that differs from UTC's.
        inAZoneWhoseDayDiffersFromUtc { main().apply {
            click(R.id.btn_sign_up)
            type(R.id.edt_email, "$name@example.com")
            findViewById<CheckBox>(R.id.cbAgree).isChecked = true
            click(R.id.btn_next)
            // Moving to step 2 depends on the server's answer about the email, so the destination
            // is awaited rather than asserted.
            waitFor("step 2") { destination() == R.id.signUpS2Fragment }
            type(R.id.edt_name, "Ann"); type(R.id.edt_username, " $name ")
            click(R.id.edBirthDate)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                // `DatePicker` months are zero-based, so month 2 is shown as 3 in the field
                // checked below.
                updateDate(1990, 2, 7); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            idle()
            assertEquals("3/7/1990", findViewById<EditText>(R.id.edBirthDate).text.toString())
            type(R.id.edt_password, "secret "); type(R.id.edt_confirm_password, "secret ")
            click(R.id.btn_begin)
            // The started home intent proves the account was created and the session saved, which
            // the later checks rely on.
            startedHome()
            assertTrue(SessionManager.getInstance().signUpFlow)
            SessionManager.getInstance().signUpFlow = false // home, not started here, would take it
            // The stored session keeps the same month/day/year text the picker put in the field.
            assertEquals("3/7/1990", SessionManager.getInstance().session!!.birthDate)
        } }
        // The account exists with the email of step 1; step 1 now refuses that email with the server's message.
        main().apply {
            click(R.id.btn_sign_up)
            type(R.id.edt_email, "$name@example.com")
            findViewById<CheckBox>(R.id.cbAgree).isChecked = true
            click(R.id.btn_next)
            toast("An account with this email already exists")
            assertEquals(R.id.signUpS1Fragment, destination())
        }
    }

    @Test
    fun signUpStepsRefuseMissingFields() {
        main().apply {
            click(R.id.btn_sign_up)
            // With both fields empty, the email check comes first; the agreement message appears
            // only once an email is typed.
            click(R.id.btn_next)
            assertEquals("The email is required.", ShadowToast.getTextOfLatestToast())
            type(R.id.edt_email, "a@example.com")
            click(R.id.btn_next)
            assertEquals("You must agree to our privacy policy and medical statement before registering", ShadowToast.getTextOfLatestToast())
            // Neither refusal navigates, so the screen is still the first sign-up step.
            assertEquals(R.id.signUpS1Fragment, destination())
        }
    }

    @Test
    fun logInOpensHomeAndRememberMeFillsTheFormNextTime() {
        val users = Backend.users()
        // `Backend.signUp` creates an account with the given password and returns its username.
        val name = Backend.signUp(users, "secret")
        // A failed login remembers nothing.
        login(main(), name, "wrong", true).toast("Incorrect email, username or password")
        // An empty username field on the next visit proves nothing was remembered.
        main().apply { click(R.id.btn_login); assertEquals("", findViewById<EditText>(R.id.edtUsername).text.toString()) }
        login(main(), name, "secret", true).startedHome()
        assertNotNull(SessionManager.getInstance().session)
        main().apply {
            click(R.id.btn_login)
            // After a successful remembered login a new `MainActivity` fills the username field
            // from stored data.
            assertEquals(name, findViewById<EditText>(R.id.edtUsername).text.toString())
            // The password is not kept on the device.
            assertEquals("", findViewById<EditText>(R.id.edtPassword).text.toString())
            // The stored pair has an empty password, matching the empty password field above.
            assertEquals(Pair(name, ""), SessionManager.getInstance().rememberMeData)
            assertTrue(findViewById<CheckBox>(R.id.cbRememberMe).isChecked)
        }
        // Logging in without remember-me forgets the data.
        login(main(), "$name@example.com", "secret", false).startedHome()
        main().apply { click(R.id.btn_login); assertEquals("", findViewById<EditText>(R.id.edtUsername).text.toString()) }
    }

    @Test
    fun logInShowsTheServersMessageForAWrongPasswordAndRefusesEmptyFields() {
        val name = Backend.signUp(Backend.users(), "secret")
        main().apply {
            click(R.id.btn_login)
            click(R.id.btnBegin)
            // Local checks refuse an empty username before the password and show their toasts at
            // once, without a server call.
            assertEquals("The username or email is required.", ShadowToast.getTextOfLatestToast())
            type(R.id.edtUsername, name)
            click(R.id.btnBegin)
            assertEquals("The password is required.", ShadowToast.getTextOfLatestToast())
        }
        login(main(), name, "wrong", false).apply {
            toast("Incorrect email, username or password")
            // The wrong password leaves the user on the login destination.
            assertEquals(R.id.login, destination())
        }
    }

    @Test
    fun forgotPasswordSendsTheResetAndShowsItsDialog() {
        val users = Backend.users()
        val name = Backend.signUp(users, "secret")
        main().apply {
            click(R.id.btn_login); click(R.id.btnForgotPassword)
            // An email with no account gets the server's refusal as a toast and the screen stays
            // put.
            type(R.id.edtEmail, "nobody-$name@example.com")
            click(R.id.btnNext)
            toast("No account uses nobody-$name@example.com")
            type(R.id.edtEmail, "$name@example.com")
            click(R.id.btnNext)
            // Only an email that belongs to an account opens the confirmation dialog destination.
            waitFor("reset dialog") { destination() == R.id.forgotPasswordDialogFragment }
        }
        // The reset keeps the old password usable until a temporary one is used.
        assertTrue(users.loginLiveData.after { users.auth(AuthRequestBody(name, "secret")) }.isSuccessful)
    }

    /**
     * Reads the text view inside the dialog shown last; the agreement test uses it to see which
     * document opened.
     */
    private fun content() = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.tvContent)

    @Test
    fun theAgreementLinksOpenThePrivacyPolicyAndMedicalStatement() {
        main().apply {
            click(R.id.btn_sign_up)
            val agree = findViewById<android.widget.TextView>(R.id.tvAgree)
            // The agreement text holds clickable spans. The assertions expect the first to open
            // the Privacy Policy and the second the Medical Statement.
            val spans = (agree.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java) }
            // A span's `onClick` is called directly because Robolectric does not turn a view click
            // into a span click.
            spans[1].onClick(agree); idle()
            assertEquals(R.id.privacyDialogFragment, destination())
            assertTrue(content().text.startsWith("Medical Statement"))
            ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_close).performClick(); idle()
            // Closing the dialog returns to the first sign-up step, so the second span can be
            // tried from there.
            assertEquals(R.id.signUpS1Fragment, destination())
            spans[0].onClick(agree); idle()
            assertTrue(content().text.startsWith("Privacy Policy"))
        }
    }

    @Test
    fun theProfilesSettingsButtonOpensTheDialogThatUpdatesTheRecommendationFrequency() {
        profile().apply {
            assertEquals(android.view.View.VISIBLE, findViewById<android.view.View>(R.id.btSettings).visibility)
            click(R.id.btSettings)
            // The settings dialog is a child fragment of the nav host. `single()` fails if none or
            // more than one is shown.
            val dialog = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                .childFragmentManager.fragments.filterIsInstance<com.seltetix.ui.settings.SettingsDialogFragment>().single()
            androidx.databinding.DataBindingUtil.getBinding<com.seltetix.databinding.FragmentSettingsDialogBinding>(dialog.requireView())!!
                .radioButton3.performClick()
            waitFor("dialog closed") { destination() == R.id.profileFragment }
        }
        // Read from the shared session after the dialog closes, so the new value has reached
        // stored data.
        assertEquals(10, SessionManager.getInstance().session?.cfRecommendedFreq)
    }

    @Test
    fun theProfileMenuStartsFeedbackAndBlogIntentsAndMyAccountLogsOut() {
        Backend.loggedIn()
        // Opens the profile menu of a signed-in user. Rows 5 and 6 start outside intents, and row
        // 1 opens the account screen.
        val home = home(R.id.profileMenuFragment)
        val list = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // A `RecyclerView` binds no rows until it is measured and laid out, so without this
        // `findViewHolderForAdapterPosition` returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        val chooser = shadowOf(home).nextStartedActivity
        // The feedback row wraps its mail intent in a chooser; the mail intent is read back from
        // the chooser's extra.
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("support@mail.example", mail.getStringArrayExtra(android.content.Intent.EXTRA_EMAIL)!![0])
        list.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        assertEquals(android.content.Intent.ACTION_VIEW, shadowOf(home).nextStartedActivity.action)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick(); idle()
        // `primaryNavigationFragment` is the fragment of the current destination, here the account
        // screen opened from row 1.
        val profile = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        profile.requireView().findViewById<android.view.View>(R.id.btLogout).performClick()
        // Logout starts `MainActivity` and drops the session.
        waitFor("welcome opened") { shadowOf(home).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        assertEquals(null, SessionManager.getInstance().session)
    }

    /** Home, then the given screen of its graph. */
    private fun home(destination: Int): HomeActivity {
        // Nothing is set up here; callers must store a session or run as a guest before calling
        // this.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // Navigates straight to the destination without going through the menus.
        home.findNavController(R.id.nav_host_fragment).navigate(destination); idle()
        return home
    }

    private fun profile(): HomeActivity {
        // Stores a signed-in session so home and its profile screen have a user to show.
        Backend.loggedIn()
        return home(R.id.profileFragment)
    }

    @Test
    fun theProfileChangesNameAndBirthDateThenThePassword() {
        profile().apply {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // the bindings' frame
            assertEquals("Ann", findViewById<EditText>(R.id.edName).text.toString())
            assertEquals("3/7/1990", findViewById<EditText>(R.id.edBirthDate).text.toString())
            type(R.id.edName, "")
            // An empty name is refused locally, so the toast is read at once.
            click(R.id.btnSaveInfo)
            assertEquals("Name is required.", ShadowToast.getTextOfLatestToast())
            type(R.id.edName, "Bob")
            click(R.id.btnSaveInfo)
            // A saved name comes from the server, so the toast is awaited; the profile then
            // returns to the home destination.
            toast("Updated successfully")
            assertEquals(R.id.homeFragment, destination())
            // The stored birth date goes back with the new name.
            SessionManager.getInstance().session!!.apply { assertEquals("Bob", this.name); assertEquals("3/7/1990", birthDate) }

            inAZoneWhoseDayDiffersFromUtc {
                // After the name save left for home, the profile is reopened for the birth date
                // change.
                findNavController(R.id.nav_host_fragment).navigate(R.id.profileFragment); idle()
                click(R.id.edBirthDate)
                (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                    // Zero-based month 4 becomes 5 in the saved month/day/year text.
                    updateDate(1985, 4, 20); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                }
                idle()
                click(R.id.btnSaveInfo)
                // The new birth date reaches the stored session only after the server accepts it,
                // hence the wait.
                waitFor("birth date saved") { SessionManager.getInstance().session!!.birthDate == "5/20/1985" }
            }

            findNavController(R.id.nav_host_fragment).navigate(R.id.profileFragment); idle()
            type(R.id.edtCurrentPassword, "secret"); type(R.id.edtNewPassword, "better")
            // The confirmation differs from the new password, so the local check refuses it
            // without calling the server.
            type(R.id.edtConfirmPassword, "bettr")
            click(R.id.btnSave)
            assertEquals("The passwords doesn't match.", ShadowToast.getTextOfLatestToast())
            // The confirmation now matches, but the current password is wrong, which only the
            // server can tell; hence `toast` waits.
            type(R.id.edtCurrentPassword, "wrong"); type(R.id.edtConfirmPassword, "better")
            click(R.id.btnSave)
            toast("The current password is incorrect")
            type(R.id.edtCurrentPassword, "secret")
            click(R.id.btnSave)
            toast("The password has been changed successfully")
        }
        val users = Backend.users()
        val username = SessionManager.getInstance().session!!.username
        // The changed password must now sign the user in, checked with a direct auth call outside
        // the UI.
        assertTrue(users.loginLiveData.after { users.auth(AuthRequestBody(username, "better")) }.isSuccessful)
    }

    @Test
    fun deletingTheAccountEndsTheSessionAndTheServerForgetsIt() {
        profile().apply {
            // Signed out on the server (as from another device), the delete fails and the session stays.
            val session = SessionManager.getInstance().session!!
            // Ends this session on the server with a direct PATCH that carries the session's token
            // and id headers. The app's stored token is now one the server no longer accepts.
            okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(System.getProperty("seltetix.api.baseUrl") + "api/v1/users/${session.id}/logout")
                .header("Authorization", session.token).header("X-Client-Id", session.id)
                .patch(ByteArray(0).toRequestBody()).build()).execute().close()
            // The count taken before the click lets the wait see a new toast even if its text
            // matches an earlier one.
            val toasts = ShadowToast.shownToastCount()
            click(R.id.btDeleteAccount)
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor("refused") { ShadowToast.shownToastCount() > toasts }
            assertEquals(session.token, SessionManager.getInstance().session?.token)
            // A refused delete neither clears the session nor leaves for the welcome screen.
            assertEquals(null, shadowOf(this).peekNextStartedActivity())
        }
        // `profile()` signs in again, so this part runs with a session the server still accepts.
        profile().apply {
            val username = SessionManager.getInstance().session!!.username
            click(R.id.btDeleteAccount)
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor("welcome opened") { shadowOf(this).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
            assertEquals(null, SessionManager.getInstance().session)
            val users = Backend.users()
            // The old credentials no longer authenticate once the account is deleted.
            assertTrue(!users.loginLiveData.after { users.auth(AuthRequestBody(username, "secret")) }.isSuccessful)
        }
    }

    @Test
    fun aGuestEntersHomeAndThePopUpLeadsToSignUp() {
        // No session is stored, so the guest button is shown to someone signed out.
        SessionManager.getInstance().removeSession()
        main().apply {
            click(R.id.btn_guest)
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            startedHome()
        }
        // Robolectric does not start the intent from main, so home is built here to see what a
        // guest gets.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        assertEquals(R.id.guessPopUpFragment, home.destination())
        // Home has cleared the guest flag by the time its pop-up shows.
        assertTrue(!SessionManager.getInstance().guestFlow)
        home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<com.seltetix.ui.welcome.GuestPopUpFragment>().single()
            .requireView().findViewById<android.view.View>(R.id.btnSignUp).performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("signupMode", false))
    }

    @Test
    fun theProfileMenuRemindsAGuestToLogIn() {
        SessionManager.getInstance().removeSession()
        // No session is stored, so home here runs as a guest.
        Backend.context()
        val home = home(R.id.profileMenuFragment)
        val list = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Row 1 needs an account, so for a guest it shows a login reminder and stays on the
        // profile menu.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick(); idle()
        assertEquals(R.id.profileMenuFragment, home.destination())
        val reminder = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(home.getString(R.string.login_reminder), reminder.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        reminder.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        // Accepting the reminder starts `MainActivity`.
        assertEquals(MainActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}
