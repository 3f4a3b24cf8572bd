/*
 * Drives VideoActivity under Robolectric with the intent extras the workout details screen sends,
 * and checks what closing the player reports and what a connected bike shows. Each test goes
 * through playTo. It binds the BLE service through the lazy service property, launches the
 * activity and prepares a 60-second clip in a shadow MediaPlayer. It then exercises seek, volume
 * and play/pause before handing the activity back. The tests close the player at a chosen second:
 * 15 s reports the workout incomplete, and 58 s opens the summary dialog. What the activity sent
 * is read back through the workouts view model and Backend.server.
 */
package com.seltetix.ui.video

import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import com.lib.bluetooth.service.BaseBleService
import com.seltetix.R
import com.seltetix.manager.FitShowDeviceManager
import com.seltetix.stubs.fitshow.StandInBike
import com.seltetix.utility.FSDeviceType
import com.seltetix.utility.FormatUtils
import com.seltetix.viewmodel.Backend
import com.seltetix.viewmodel.waitFor
import com.seltetix.viewmodel.after
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {
    /**
     * The same URL goes into the extras and into ShadowMediaPlayer's media info, so the data
     * source the activity sets and the one with a known duration match.
     */
    private val url = "http://127.0.0.1/videos/workout.mp4"
    /**
     * View model through which the tests read back what the activity reported once it has
     * finished.
     */
    private val workouts = Backend.workouts()

    // VideoActivity binds the FitShow service as HomeActivity does (see FitShowDeviceManagerTest).
    private val service by lazy {
        // Built on first access only, so each test instance sets the service up once even though
        // playTo and the bike test both touch it.
        val app = Backend.context()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // The service is created directly and its binder registered for the service's component,
        // so a bindService from the app's context for that component connects to this instance;
        // Bluetooth is enabled first.
        Robolectric.setupService(BaseBleService::class.java).also {
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BaseBleService::class.java), it.onBind(Intent()))
        }
    }

    /** Starts the player with the details screen's extras, prepares a 60 s video and plays to [seconds]. */
    private fun playTo(id: String, equipment: String, seconds: Int, type: String = "Coached"): VideoActivity {
        // A logged-in session exists before the activity starts and makes any server call.
        Backend.loggedIn()
        // Reading the property forces the lazy binding before the activity binds the service.
        service
        val intent = Intent(Backend.context(), VideoActivity::class.java).putExtra("workout_id", id)
            .putExtra("workout_url", url).putExtra("workout_type", type)
            .putExtra("workout_equipment_type", equipment).putExtra("workout_title", "Workout $id")
        // setup() takes the activity through create, start and resume, so playback has started by
        // the asserts below.
        val activity = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
        val video = activity.findViewById<VideoView>(R.id.videoView)
        val shadow = shadowOf(video)
        assertEquals(url, shadow.videoURIString)
        assertTrue(video.isPlaying)
        // Media info of 60 000 ms with no preparation delay: prepare() returns at once and
        // duration reads 60 000, the base of the percentages later (15 s of it is 25 %).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val player = MediaPlayer().apply { setDataSource(url); prepare() }
        // The VideoView shadow keeps its own duration, so it is copied from the prepared player.
        shadow.setDuration(player.duration)
        // Count taken before onPrepared, so the wait below sees exactly one new view.
        val views = Backend.server.views(id)
        // The activity's own prepared listener is invoked directly with the test's player, which
        // the activity then seeks, as the assert on currentPosition shows.
        shadow.onPreparedListener.onPrepared(player)
        waitFor { Backend.server.views(id) == views + 1 } // the server is told it was played
        // Seek: a drag on the bar seeks the player; volume: the sound button opens its bar, which sets the stream.
        val bar = activity.findViewById<SeekBar>(R.id.seekBar)
        // fromUser is true, as for a drag; progress is in milliseconds, so 15 s becomes 15 000.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, seconds * 1000, true)
        // Runs posted work so the seek reaches the player before its position is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(seconds * 1000, player.currentPosition)
        // The VideoView shadow tracks its position apart from the MediaPlayer, so it is moved to
        // the same point.
        video.seekTo(seconds * 1000)
        activity.findViewById<View>(R.id.btnSound).performClick()
        val volume = activity.findViewById<SeekBar>(R.id.seekBarSound)
        assertEquals(View.VISIBLE, volume.visibility)
        // Progress 3 from the user must arrive as volume 3 on STREAM_MUSIC.
        shadowOf(volume).onSeekBarChangeListener.onProgressChanged(volume, 3, true)
        assertEquals(3, activity.getSystemService(AudioManager::class.java).getStreamVolume(AudioManager.STREAM_MUSIC))
        // Lets a second of delayed main-thread work run before play/pause is tried.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Play/pause
        activity.findViewById<View>(R.id.btnPlay).performClick()
        assertTrue(!video.isPlaying)
        activity.findViewById<View>(R.id.btnPlay).performClick()
        assertTrue(video.isPlaying)
        return activity
    }

    @Test
    fun closingEarlyReportsTheWorkoutIncompleteWithItsPercentage() {
        // 15 s of the 60 s clip: 15 000 / 60 000 gives the 25 % expected below.
        val activity = playTo("14", "Rehab", 15)
        activity.findViewById<View>(R.id.btn_close).performClick()
        assertTrue(activity.isFinishing)
        // Result 2 with the workout id is what the home screen receives back from the player (see
        // WorkoutsTest).
        assertEquals(2, shadowOf(activity).resultCode)
        assertEquals("14", shadowOf(activity).resultIntent.getStringExtra("workoutId"))
        var incomplete = emptyList<Float>()
        waitFor {
            // The incomplete list is fetched again on each poll until the report sent on close
            // shows up; percentComplete must be non-null.
            incomplete = workouts.getInCompleteWorkoutsLiveData.after { workouts.getInCompleteWorkouts() }.data!!.data.map { it.percentComplete!! }
            incomplete.isNotEmpty()
        }
        assertEquals(listOf(25f), incomplete)
    }

    @Test
    fun closingNearTheEndOpensTheSummaryWhoseSubmitCompletesTheWorkout() {
        // 58 s of 60 is close enough to the end that closing opens the summary instead of
        // finishing at once.
        val activity = playTo("4", "Recumbent_Bike", 58)
        activity.findViewById<View>(R.id.btn_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.summaryFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        // The summary is the single DialogFragment among the nav host's children.
        val summary = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // A distance that is no number is refused; the emptied field sends none.
        val distance = summary.requireView().findViewById<android.widget.EditText>(R.id.edDistance)
        // A lone "." is text but no number, so submitting shows the toast and the activity stays
        // open.
        distance.setText(".")
        summary.requireView().findViewById<View>(R.id.btAdd).performClick()
        assertEquals("Please enter a valid number", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing)
        distance.setText("")
        summary.requireView().findViewById<View>(R.id.btAdd).performClick()
        // The entry is sent before the activity finishes, so this waits instead of asserting at
        // once.
        waitFor { activity.isFinishing }
        assertEquals(2, shadowOf(activity).resultCode) // a completed workout, for HomeActivity
        assertEquals("4", shadowOf(activity).resultIntent.getStringExtra("workoutId"))
        // Data entries are listed per equipment group; a Recumbent_Bike workout is expected under
        // Bikes.
        workouts.equipmentType.value = "Bikes"
        assertEquals("4", workouts.getDataEntriesLiveData.after { workouts.getDataEntries() }.data!!.data.single().workoutId)
    }

    @Test
    fun aConnectedBikeShowsItsLiveNumbersWhichTheSummaryGets() {
        // Singleton shared with the activity, so the connection made here is the one VideoActivity
        // displays.
        val manager = FitShowDeviceManager.getInstance()
        service
        // No network while pairing: the model lookup after a scan (BleNetConnect) stays on this machine.
        val connectivity = Backend.context().getSystemService(ConnectivityManager::class.java)
        // Saved so the network can be restored before playTo, whose view report must reach
        // Backend.server.
        val online = connectivity.activeNetworkInfo
        val network = shadowOf(connectivity)
        network.setActiveNetworkInfo(null)
        // A plain host activity binds the manager to the service; 100 ms of looper time lets the
        // binding connect.
        manager.bindService(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        StandInBike("00:11:22:33:44:88").powerOn()
        manager.startScan(FSDeviceType.RecumbentBike)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertTrue(manager.connected)
        network.setActiveNetworkInfo(online)
        val activity = playTo("10", "Recumbent_Bike", 30, "Tour")
        // 20 s of looper time lets the bike's readings reach the manager and the on-screen fields.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20))
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bleLayout).visibility)
        // Distance in miles with two decimals, through the same formatter the check uses.
        assertEquals(FormatUtils.formatDecimal(manager.distanceInMiles, 2), text(R.id.tvDistance))
        assertTrue(manager.calories > 0)
        assertEquals("${manager.calories}", text(R.id.tvCalories))
        assertTrue(text(R.id.tvTime).isNotEmpty())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.clHeart).visibility) // the bike sends no heart rate
        // Each value stands beside its icon, and the close button covers neither.
        fun box(id: Int) = Rect().also { activity.findViewById<View>(id).getGlobalVisibleRect(it) }
        for ((icon, value) in listOf(R.id.imDis to R.id.tvDistance, R.id.imCal to R.id.tvCalories, R.id.imTime to R.id.tvTime))
            // The value starts at or right of its icon's right edge, its vertical centre lies
            // within the icon's top to bottom, and neither box meets the close button's.
            assertTrue(box(value).left >= box(icon).right && box(value).centerY() in box(icon).top..box(icon).bottom &&
                listOf(icon, value).none { Rect.intersects(box(it), box(R.id.btn_close)) })
        // Moving the VideoView to 58 s makes the close button open the summary, as in the test
        // above.
        activity.findViewById<VideoView>(R.id.videoView).seekTo(58_000)
        activity.findViewById<View>(R.id.btn_close).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val summary = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
        // The summary's fields come filled with the bike's totals, formatted as on the player
        // screen.
        assertEquals(FormatUtils.formatDecimal(manager.distanceInMiles, 2), summary.findViewById<TextView>(R.id.edDistance).text.toString())
        assertEquals("${manager.calories}", summary.findViewById<TextView>(R.id.edCalories).text.toString())
        manager.connected = false // the manager is a singleton that outlives this test
    }
}
