/*
 * Drives HomeActivity's workout screens against the Backend test server: home lists, filters and
 * search, rehab categories, the details and regimen dialogs, favourites editing, and the survey,
 * review and free-coaching pop-ups. Server state is seeded through view models before open
 * launches the activity. It is checked afterwards on screen or by querying the server again
 * through the same view models. Screens are reached by navigating the home graph or clicking menu
 * rows. top returns the newest child of the nav host, so dialogs are found the same way as pages.
 * Most checks poll, because data arrives from the server asynchronously.
 */
package com.seltetix.ui.workouts

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.seltetix.R
import com.seltetix.texts
import com.seltetix.api.request.CompleteRegimenStepRequestBody
import com.seltetix.api.request.IncompleteWorkoutRequestBody
import com.seltetix.api.request.UpdateUserRequestBody
import com.seltetix.api.response.Workout
import com.google.android.play.core.review.testing.FakeReviewManager
import com.seltetix.manager.PopUpManager
import com.seltetix.manager.SessionManager
import com.seltetix.ui.popularity.PopularityDialogFragment
import com.seltetix.ui.home.HomeActivity
import com.seltetix.ui.video.VideoActivity
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.Backend
import com.seltetix.viewmodel.waitFor
import com.seltetix.viewmodel.WorkoutViewModel
import com.seltetix.viewmodel.after
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WorkoutsTest {
    private lateinit var home: HomeActivity
    /**
     * A getter, so each use asks the current activity's nav host.
     */
    private val nav get() = home.findNavController(R.id.nav_host_fragment)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Favourites are added on the server before the activity launches, each call checked as
     * successful, so home's first load already includes them.
     */
    private fun open(vararg favourites: String): WorkoutViewModel {
        val vm = Backend.workouts()
        favourites.forEach { id -> assertTrue(vm.favoriteWorkoutLiveData.after { vm.favoriteWorkout(id) }.isSuccessful) }
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        return vm
    }

    /**
     * An instance already stored for this activity is returned instead of a new one; shownWorkouts
     * reads the screen's list from its LiveData.
     */
    private fun screenVm() = ViewModelProvider(home, InjectorUtils.provideWorkoutViewModelFactory(home)).get(WorkoutViewModel::class.java)

    /** The screen on top of the home graph, dialogs included. */
    private fun top(): Fragment =
        home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    /**
     * Lookups default to the top screen's view; pass a root for a row or a dialog page.
     */
    private fun <T : View> v(id: Int, root: View = top().requireView()): T = root.findViewById(id)

    /**
     * Lays the list out 20000 px tall so every row is bound and findViewHolderForAdapterPosition
     * finds it.
     */
    private fun list(root: View = top().requireView()) =
        v<RecyclerView>(R.id.recyclerView, root).apply { measure(0, 0); layout(0, 0, 1000, 20000) }

    private fun row(position: Int, root: View = top().requireView()) = list(root).findViewHolderForAdapterPosition(position)!!.itemView

    private fun click(view: View) { view.performClick(); idle() }

    private fun rowTitled(title: String): View {
        val rv = list()
        // Throws NoSuchElementException if no bound row has that title.
        return (0 until rv.adapter!!.itemCount).map { row(it) }.first { it.findViewById<TextView>(R.id.tvTitle)?.text == title }
    }

    private fun shownWorkouts(count: Int): List<String> {
        // Waits for the refresh to end and the count to match, then reads titles from the view
        // model's data rather than from the rows.
        waitFor("$count workouts") { !v<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing &&
            list().adapter!!.itemCount == count }
        return screenVm().getWorkoutsLiveData.value!!.data!!.data!!.map { it.title }
    }

    @Test
    fun homeShowsTheUsersFavouritesAndWorkoutsInProgress() {
        Backend.loggedIn()
        val vm = Backend.workouts()
        // Workout 4 is marked 40 % done on the server before home loads, giving the in-progress
        // row.
        assertTrue(vm.incompleteWorkoutLiveData.after { vm.incompleteWorkout("4", IncompleteWorkoutRequestBody(40f)) }.isSuccessful)
        open("1", "2")
        // Row 0 holds a nested list of the two favourites; row 1 shows the workout in progress.
        waitFor("favourites and progress") { list().adapter!!.itemCount == 2 && row(0).findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 2 &&
            row(1).findViewById<TextView>(R.id.tvTitle)?.text == "Recumbent Hill Climb" }
        // The More button shows for a signed-in user with favourites.
        assertEquals(View.VISIBLE, row(0).findViewById<View>(R.id.btMore).visibility)
    }

    @Test
    fun aGuestSeesNoFavouritesAndTheNothingInProgressRow() {
        // With no session, the favourites row hides More and the second row is a plain TextView.
        SessionManager.getInstance().removeSession()
        open()
        assertEquals(2, list().adapter!!.itemCount)
        assertEquals(View.INVISIBLE, row(0).findViewById<View>(R.id.btMore).visibility)
        assertEquals(home.getString(R.string.no_workouts_in_progress), (row(1) as TextView).text)
    }

    private fun openFilter() {
        nav.navigate(R.id.menuFragment); idle()
        click(row(1)) // "Workout"
        assertEquals(R.id.workoutFilterFragment, nav.currentDestination?.id)
        // More than 20 rows means the filter options have loaded from the server.
        waitFor("filters loaded") { list().adapter!!.itemCount > 20 }
    }

    private fun showLabel() = v<Button>(R.id.btnShowWorkouts).text.toString()

    @Test
    fun filtersCountTheWorkoutsTheListThenShowsAndSortsThem() {
        Backend.loggedIn()
        open()
        openFilter()
        // Tapping the coach's icon opens the coach page, while tapping the row below selects the
        // coach as a filter.
        click(v(R.id.ivIcon, rowTitled("Ben Okafor")))
        assertEquals(R.id.coachInfoFragment, nav.currentDestination?.id)
        nav.popBackStack(); idle()
        click(rowTitled("Pedaling Workouts"))
        // The button's count updates as each filter is picked.
        waitFor("two pedaling") { showLabel() == "Show 2 workouts" }
        click(rowTitled("Ben Okafor")); click(rowTitled("Recumbent Bike")); click(rowTitled("High Intensity"))
        click(rowTitled("30-45 Minutes"))
        waitFor("one left") { showLabel() == "Show 1 workouts" }
        click(v(R.id.btnShowWorkouts))
        assertEquals(R.id.workoutsFragment, nav.currentDestination?.id)
        assertEquals(listOf("Recumbent Hill Climb"), shownWorkouts(1))

        nav.popBackStack(); idle()
        // Clear all drops every filter, back to all 22 workouts.
        home.findViewById<Button>(R.id.btRightAction).performClick() // "Clear all"
        waitFor("cleared") { showLabel() == "Show 22 workouts" }
        // Submitting a search opens the list of workouts whose titles match.
        v<SearchView>(R.id.simpleSearchView).setQuery("row", true); idle()
        assertEquals(listOf("Coastal River Row", "Morning Row Intervals", "Steady State Row"), shownWorkouts(3))
        click(home.findViewById<ImageButton>(R.id.btSort))
        assertEquals(R.id.sortDialogFragment, nav.currentDestination?.id)
        // Sorts by views, descending; the dialog closes on the pick.
        click(top().requireView().findViewWithTag<RadioButton>("views.desc"))
        assertEquals(R.id.workoutsFragment, nav.currentDestination?.id)
        waitFor("sorted") { shownWorkouts(3).first() == "Morning Row Intervals" }
        assertEquals(listOf("Morning Row Intervals", "Steady State Row", "Coastal River Row"), shownWorkouts(3))
    }

    private fun categories(vararg names: String) {
        nav.navigate(R.id.menuFragment); idle()
        click(row(2)) // "Rehab"
        // The Rehab menu lists five categories; names are clicked in order, a body part and then a
        // kind.
        waitFor("categories") { list().adapter!!.itemCount == 5 }
        names.forEach { click(rowTitled(it)) }
    }

    private fun openCategory(vararg names: String) {
        categories(*names)
        assertEquals(R.id.rehabFragment, nav.currentDestination?.id)
    }

    @Test
    fun rehabCategoriesLeadToMostPopularRegimenAndTypeLists() {
        Backend.loggedIn()
        open()
        openCategory("Most Popular")
        assertEquals(listOf("Lower Back Relief", "Knee Mobility Basics", "Rotator Cuff Rebuild", "Quad Strength After ACL Repair"), shownWorkouts(4))
        nav.popBackStack(); idle()
        // Knee then Regimen narrows the list to the one knee regimen.
        openCategory("Knee", "Regimen")
        assertEquals(listOf("Knee Replacement Recovery Plan"), shownWorkouts(1))
        // A regimen sort picked in the dialog is the one it offers next time.
        click(home.findViewById<ImageButton>(R.id.btSort))
        click(top().requireView().findViewWithTag<RadioButton>("title.desc"))
        assertEquals(listOf("Knee Replacement Recovery Plan"), shownWorkouts(1))
        click(home.findViewById<ImageButton>(R.id.btSort))
        // 100 ms of looper time for the reopened dialog to show its checked option.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(top().requireView().findViewWithTag<RadioButton>("title.desc").isChecked)
        nav.popBackStack(); idle()
        nav.popBackStack(); idle()
        openCategory("Knee", "ACL Repair")
        assertEquals(listOf("Quad Strength After ACL Repair"), shownWorkouts(1))
    }

    @Test
    fun aVideoFinishedFromRehabOpensTheRecommendedWorkoutsAtTheUsersFrequency() {
        Backend.loggedIn()
        val users = Backend.users()
        // Sets the user's recommended frequency on the server before home loads.
        assertTrue(users.updateUserLiveData.after { users.updateUser(UpdateUserRequestBody(cfRecommendedFreq = 1)) }.isSuccessful)
        open()
        openCategory("Most Popular")
        assertEquals("Lower Back Relief", shownWorkouts(4).first())
        click(row(0))
        // Begin starts VideoActivity for a result; the test supplies that result instead of
        // running the player.
        click(v(R.id.btn_begin))
        // VideoActivity ends with result 2 and the workout's id (VideoActivityTest).
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, 2,
            android.content.Intent().putExtra("workoutId", "17"))
        idle()
        assertEquals(R.id.recommendedWorkoutsFragment, nav.currentDestination?.id)
    }

    @Test
    fun aGuestIsAskedToLogInForARegimenAndAKeywordMatchingNothingShowsTheEmptyList() {
        SessionManager.getInstance().removeSession()
        open()
        // categories, not openCategory: a guest stays on the category screen.
        categories("Knee", "Regimen")
        assertEquals(R.id.categoryFragment, nav.currentDestination?.id)
        val reminder = ShadowDialog.getLatestDialog()
        assertEquals(home.getString(R.string.login_reminder), reminder.findViewById<TextView>(android.R.id.message).text)
        reminder.dismiss()
        nav.popBackStack(); idle()
        openFilter()
        // A query matching no title still opens the list, which shows its empty view.
        v<SearchView>(R.id.simpleSearchView).setQuery("zzz", true); idle()
        assertEquals(R.id.workoutsFragment, nav.currentDestination?.id)
        waitFor("empty list") { v<View>(R.id.noVideo).visibility == View.VISIBLE }
    }

    @Test
    fun theDetailsDialogShowsTheWorkoutAndCoachFavouritesItAndBeginStartsTheVideo() {
        Backend.loggedIn()
        val vm = open()
        // Workout 4 is fetched from the server and rebuilt from its text, then passed to the
        // dialog as a string argument.
        val workout = Workout.create(vm.getWorkoutLiveData.after { vm.getWorkout("4") }.data!!.data.toString())!!
        nav.navigate(com.seltetix.ui.home.HomeFragmentDirections.actionHomeFragmentToWorkoutsDetailsDialogFragment(workout.toString()))
        idle()
        val fav = v<ImageButton>(R.id.btnFav)
        // Tag 0 is the star's off state; it becomes 1 once favourited.
        waitFor("star") { fav.visibility == View.VISIBLE && fav.tag == 0 }
        waitFor("title", 10) { v<TextView>(R.id.tv_title).text == workout.title }
        val dialog = top()
        // The dialog is laid out by hand so its ViewPager2 creates its pages as child fragments.
        dialog.requireView().apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        idle()
        val pager = v<ViewPager2>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.itemCount)
        // First page: row 0 shows the duration and row 1 the equipment.
        val page1 = dialog.childFragmentManager.fragments.first().requireView()
        assertEquals(home.getString(R.string.duration, workout.durationString(home)), v<TextView>(R.id.tvDuration, row(0, page1)).text)
        assertEquals("Recumbent Bike", row(1, page1).findViewById<TextView>(R.id.tvTitle).text)
        // Jumps to the coach page without smooth scrolling, then lays out again so that page is
        // created.
        pager.setCurrentItem(1, false)
        dialog.requireView().apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        idle()
        val page2 = dialog.childFragmentManager.fragments.last().requireView()
        assertEquals("Ben Okafor", v<TextView>(R.id.tvCoachName, page2).text)

        click(fav)
        // The favourite state is read back from the server, not from the button.
        waitFor("favourited") { vm.getWorkoutInfoLiveData.after { vm.getWorkoutInfo("4") }.data!!.data!!.favorited }
        assertEquals(1, fav.tag)
        click(fav)
        waitFor("unfavourited") { !vm.getWorkoutInfoLiveData.after { vm.getWorkoutInfo("4") }.data!!.data!!.favorited }

        // Begin sets the same extras VideoActivityTest's playTo passes.
        click(v(R.id.btn_begin))
        val started = shadowOf(home).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, started.component?.className)
        assertEquals("4", started.getStringExtra("workout_id"))
        assertEquals("Recumbent_Bike", started.getStringExtra("workout_equipment_type"))
    }

    @Test
    fun regimenStepsShowDoneNextAndLockedFromTheServersProgress() {
        Backend.loggedIn()
        val vm = open()
        // Step 1 of regimen 20 is completed on the server before the list loads.
        assertTrue(vm.completeRegimenStepLiveData.after { vm.completeRegimenStep("20", CompleteRegimenStepRequestBody(1)) }.isSuccessful)
        openCategory("Knee", "Regimen")
        shownWorkouts(1)
        click(row(0))
        assertEquals(R.id.regimenDetailsDialogFragment, nav.currentDestination?.id)
        waitFor("three steps") { list().adapter!!.itemCount == 3 }
        // Each step's state is the drawable resource its icon was made from, paired with the
        // visibility of its Complete button.
        fun state(step: Int) = row(step - 1).let {
            shadowOf(it.findViewById<android.widget.ImageView>(R.id.imState).drawable).createdFromResId to
                it.findViewById<View>(R.id.btComplete).visibility
        }
        val done = R.drawable.ic_tick
        // Step 1 is done, step 2 is next with its button, and step 3 is locked.
        assertEquals(listOf(done to View.INVISIBLE, R.drawable.bg_round_gray to View.VISIBLE, R.drawable.ic_lock to View.INVISIBLE), (1..3).map { state(it) })

        click(row(2))
        assertEquals(home.getString(R.string.you_must_complete_the_previous_step_to_unlock_this), ShadowToast.getTextOfLatestToast())
        // Completing step 2 marks it done and unlocks step 3.
        click(row(1).findViewById(R.id.btComplete))
        waitFor("step 2 done") { state(2).first == done && state(3).second == View.VISIBLE }
    }

    @Test
    fun favouritesAreListedDeletedAndReorderedOnTheServer() {
        Backend.loggedIn()
        val vm = open("1", "2", "3")
        waitFor("favourites") { row(0).findViewById<Button>(R.id.btMore).visibility == View.VISIBLE }
        click(row(0).findViewById(R.id.btMore))
        assertEquals(R.id.favoritesFragment, nav.currentDestination?.id)
        // Polls until the list has laid out three rows as wide as itself.
        waitFor("three rows the list's width", step = 10) { v<RecyclerView>(R.id.recyclerView).run { childCount == 3 && getChildAt(0).width == width } }
        assertEquals("Morning Row Intervals", v<TextView>(R.id.tvTitle, row(0)).text)

        val edit = home.findViewById<Button>(R.id.btRightAction)
        // Edit mode shows a delete circle on each row.
        click(edit)
        assertEquals(View.VISIBLE, v<View>(R.id.btDeleteCircle, row(0)).visibility)
        // The circle reveals Remove; together they take the first favourite out.
        click(v(R.id.btDeleteCircle, row(0))); click(v(R.id.btRemove, row(0)))
        (list().adapter as com.seltetix.ui.favorites.FavoritesAdapter).onItemMoved(0, 1) // a drag of the first row below the second
        // A second click ends editing and saves the deletion and the new order to the server.
        click(edit)
        assertEquals("Edit", edit.text)
        // Server order after the delete and the swap: 3, then 2.
        waitFor("saved") { vm.getRelatedWorkoutsLiveData.after { vm.getRelatedWorkouts() }.data!!.data!!.map { it.id } == listOf("3", "2") }
        waitFor("reloaded") { list().adapter!!.itemCount == 2 && v<TextView>(R.id.tvTitle, row(0)).text == "Pedal Warm-Up" }
    }

    /**
     * The suppression lets the test use PopUpManager members that are not visible from this
     * module.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @Test
    fun theReferralSurveyAndTheReviewComeUpAsTheUserReturnsToTheApp() {
        Backend.loggedIn()
        val app = Backend.context()
        // Android starts the manifest's providers (lifecycle-process's among them) with the process; Robolectric leaves that to the host.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        // Play Core's FakeReviewManager takes the place of the review flow.
        val popUps = PopUpManager.getInstance().apply { reviewManager = FakeReviewManager(app) }
        // The controller is kept so the activity can be paused, stopped and resumed below.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home = controller.get()
        idle()
        // The survey dialog among the activity's fragments, or null when it is not shown.
        fun survey() = home.supportFragmentManager.fragments.filterIsInstance<PopularityDialogFragment>().singleOrNull()
        fun leaveAndReturn() {
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the process's pause delay
            controller.start().resume()
            idle()
        }
        // The first entry sets the survey two returns ahead and the review three.
        leaveAndReturn()
        assertEquals(null, survey())
        leaveAndReturn()
        val answers = survey()!!.requireView()
        assertEquals(listOf("How did you hear about us?", "A friend or family member", "Social media", "An app store search",
            "My doctor or therapist", "Other"), texts(answers).take(6))
        // radioButton5 is Other, which needs text before sending.
        click(v(R.id.radioButton5, answers))
        click(v(R.id.btSend, answers))
        assertTrue(survey()!!.isAdded) // "Other" needs its text
        v<EditText>(R.id.edOther, answers).setText("A podcast")
        click(v(R.id.btSend, answers))
        assertEquals(null, survey())
        // The review counter before the third return.
        val reviewAt = popUps.countTimeShowReview
        leaveAndReturn()
        waitFor("review flow ran") { popUps.countTimeShowReview == reviewAt + 3 }
        leaveAndReturn()
        // Once answered, the survey does not come back.
        assertEquals(null, survey())
    }

    @Test
    fun theServerConfigBringsUpTheFreeCoachingOfferThatSignsUpANewEmail() {
        // An account is made first, so its address with @example.com appended is already taken;
        // the session is then removed to come in as a guest.
        val taken = Backend.signUp(Backend.users(), "secret") + "@example.com"
        SessionManager.getInstance().removeSession()
        open()
        // The offer is shown under this tag once the server config has loaded.
        waitFor("offer") { home.supportFragmentManager.findFragmentByTag("FreeCoachingPopUpFragment") != null }
        val offer = home.supportFragmentManager.findFragmentByTag("FreeCoachingPopUpFragment")!!
        fun signUp(email: String) {
            v<EditText>(R.id.edEmail, offer.requireView()).setText(email)
            click(v(R.id.btnGetStarted, offer.requireView()))
        }
        signUp(taken)
        waitFor("refused") { ShadowToast.getTextOfLatestToast() == "An account with this email already exists" }
        // A refused address leaves the offer open.
        assertTrue(offer.isAdded)
        // Prefixing "new" gives an address not yet used.
        signUp("new" + taken)
        waitFor("signed up") { ShadowToast.getTextOfLatestToast() == home.getString(R.string.signup_free_coaching) }
        idle()
        assertTrue(!offer.isAdded)
        // Showing the Home tab again does not bring the offer back.
        click(home.findViewById(R.id.menuFragment)); click(home.findViewById(R.id.homeFragment))
        waitFor("home list") { list().adapter!!.itemCount == 2 }
        assertEquals(null, home.supportFragmentManager.findFragmentByTag("FreeCoachingPopUpFragment"))
    }
}
