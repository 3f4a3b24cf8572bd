/*
 * Plays a workout video from a URL taken from the host activity's intent. It uses its own
 * play/pause, seek and volume controls, which auto-hide after three seconds without input, plus an
 * immersive full-screen mode. When FitShowDeviceManager is already connected, it starts the device
 * and shows live distance, calories, time and heart rate from the manager's data callback. The
 * close button or the video's end runs onComplete, which works out elapsed minutes and percent
 * watched, then either navigates to the summary screen or posts a complete or incomplete request
 * and finishes the activity with result code 2. Firebase and Adjust events are logged when the
 * video is set up and when it is closed early.
 */
package com.seltetix.ui.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.MediaController
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.seltetix.R
import com.seltetix.api.request.CompleteWorkoutRequestBody
import com.seltetix.api.request.IncompleteWorkoutRequestBody
import com.seltetix.databinding.FragmentVideoBinding
import com.seltetix.manager.FitShowDeviceManager
import com.seltetix.manager.SessionManager
import com.seltetix.ui.workouts.WorkoutsDetailsDialogFragment
import com.seltetix.utility.FormatUtils
import com.seltetix.utility.InjectorUtils
import com.seltetix.utility.WorkoutType
import com.seltetix.utility.adjustEventMapping
import com.seltetix.utility.summaryEquipmentTypes
import com.seltetix.viewmodel.WorkoutViewModel

import java.util.Date
import kotlin.math.ceil


/**
 * Sets the music stream volume to the given index and passes FLAG_SHOW_UI so the system volume
 * indicator appears; the index should lie between 0 and maxVolume.
 */
fun AudioManager.setMediaVolume(volumeIndex: Int) {
  setStreamVolume(AudioManager.STREAM_MUSIC, volumeIndex, AudioManager.FLAG_SHOW_UI)
}

/**
 * maxVolume and currentVolume read the music stream, the same stream setMediaVolume writes, so the
 * volume bar's range and position match the values setMediaVolume accepts.
 */
val AudioManager.maxVolume: Int
  get() = getStreamMaxVolume(AudioManager.STREAM_MUSIC)

val AudioManager.currentVolume: Int
  get() = getStreamVolume(AudioManager.STREAM_MUSIC)

class VideoFragment : Fragment() {

    // The workout metadata below is filled from the activity's intent extras in onCreateView.
    // workoutId is read with !! when playback is prepared and when the screen finishes, so it must
    // be present in the extras.
    private var workoutId: String? = null
    internal var workoutType: String? = null
    private var uri: Uri? = null
    private var workoutTitle: String? = null
    private var workoutUrl: String? = null
    private var equipmentType: String? = null
    // Set to the current time each time the video is prepared. Null means either playback was
    // never prepared or onComplete has already reported the session.
    private var startTime: Date? = null
    // Main-looper handler created in setupVideoView; it runs updateProgressTask once per second.
    lateinit var progressHandler: Handler
    // Bound to the looper of the thread that constructs the fragment. It carries the auto-hide
    // runnable and the two-phase hide/show runnables, so removeCallbacks can cancel any of them.
    private val mHideHandler = Handler()
    private val AUTO_HIDE = true
    // True while the bottom controls are shown; toggle() reads it to choose between hide() and
    // show().
    private var mVisible: Boolean = false
    // Milliseconds between changing the control views and changing the system UI flags in hide()
    // and show().
    private val UI_ANIMATION_DELAY = 300
    // The player passed to onReadyToPlay. It stays null until preparation, so user seeks before
    // then are ignored.
    private var mediaPlayer: MediaPlayer? = null
    private var mediaController: MediaController? = null
    private lateinit var audioManager: AudioManager
    private lateinit var binding: FragmentVideoBinding

    // ble manager
    private val fsManager = FitShowDeviceManager.getInstance()
    // Created lazily through the InjectorUtils factory. The factory needs requireContext(), so the
    // view model must only be accessed once the fragment is attached.
    private val workoutViewModel: WorkoutViewModel by viewModels {
        InjectorUtils.provideWorkoutViewModelFactory(
            requireContext()
        )
    }
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = Firebase.analytics
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Extras come from the host activity's intent, not from fragment arguments. Each value is
        // cast to String?, so a missing key yields null.
        val extras: Bundle? = activity?.intent?.extras
        workoutId = extras?.get(WorkoutsDetailsDialogFragment.WORKOUT_ID_KEY) as String?
        workoutTitle = extras?.get(WorkoutsDetailsDialogFragment.WORKOUT_TITLE) as String?
        workoutType = extras?.get(WorkoutsDetailsDialogFragment.WORKOUT_TYPE_KEY) as String?
        equipmentType = extras?.get(WorkoutsDetailsDialogFragment.WORKOUT_EQUIPMENT_TYPE_KEY) as String?
        workoutUrl = extras?.get(WorkoutsDetailsDialogFragment.WORKOUT_URL_KEY) as String?
        binding = FragmentVideoBinding.inflate(inflater, container, false)

        // Views are kept in fields because the device data callback, the handlers and the click
        // listeners reach them after onCreateView returns.
        videoView = binding.videoView

        // ble layout
        bleLayout = binding.bleLayout
        bleBg = binding.bleBg
        btnShowBleView = binding.btnShowBleView
        btnHideBleView = binding.btnHideBleView
        bleLayout = binding.bleLayout
        tvDistance = binding.tvDistance
        tvTime = binding.tvTime
        tvCalories = binding.tvCalories
        tvHeart = binding.tvHeart
        clHeart = binding.clHeart
        clDistance = binding.clDistance

        bottomView = binding.fullscreenContentControlsBottom
        btPlay = binding.btnPlay
        btClose = binding.btnClose
        binding.btnSound.tag = 1
        binding.btnSound.setImageResource(R.drawable.ic_sound_on)
        volumeSeekBar = binding.seekBarSound
        // The device panel starts hidden, with both toggle buttons invisible; setupFitShowUI
        // reveals them only when the manager is connected.
        bleLayout.visibility = View.INVISIBLE
        bleBg.visibility = View.GONE
        btnShowBleView.visibility = View.INVISIBLE
        btnHideBleView.visibility = btnShowBleView.visibility

        // Video playback and the volume bar are set up only when a URL was supplied.
        workoutUrl?.let {
            setupVideoView(binding, it)
            setupVolumeSeekBar()
        }
        // The observers are bound to viewLifecycleOwner, so they are removed when this view is
        // destroyed.
        subscribeUi(binding)

        // ble manager
        if (fsManager.connected) {
            // With a device already connected, this starts it, shows its panel and installs the
            // data callback; otherwise the panel stays hidden for this view.
            fsManager.start()
            setupFitShowUI()
            listenFitShowData()
        }
        return binding.root
    }

    // Opens the panel expanded, then wires the two buttons so exactly one of show and hide is
    // visible. Hiding makes the panel INVISIBLE and removes its background with GONE.
    private fun setupFitShowUI() {
        bleLayout.visibility = View.VISIBLE
        bleBg.visibility = View.VISIBLE
        btnShowBleView.visibility = View.INVISIBLE
        btnHideBleView.visibility = View.VISIBLE

        btnShowBleView.setOnClickListener {
            bleLayout.visibility = View.VISIBLE
            bleBg.visibility = View.VISIBLE
            btnShowBleView.visibility = View.INVISIBLE
            btnHideBleView.visibility = View.VISIBLE
        }
        btnHideBleView.setOnClickListener {
            bleLayout.visibility = View.INVISIBLE
            bleBg.visibility = View.GONE
            btnShowBleView.visibility = View.VISIBLE
            btnHideBleView.visibility = View.INVISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun listenFitShowData() {
        // Replaces the manager's dataHandler. Every view update is posted to the UI thread through
        // runOnUiThread, and the fifth callback argument is ignored.
        fsManager.dataHandler = { distance, calories, time, heart, _ ->
            requireActivity().runOnUiThread {
                //  distance
                if (workoutType.equals(WorkoutType.Tour.name)) {
                    // Distance is shown only for Tour workouts, formatted with two decimals; any
                    // other type hides the distance row and clears its text.
                    clDistance.visibility = View.VISIBLE
                    val distanceInString = String.format("%s", FormatUtils.formatDecimal(distance, 2))
                    tvDistance.text = distanceInString
                } else {
                    clDistance.visibility = View.GONE
                    tvDistance.text = ""
                }

                // calories
                tvCalories.text = String.format("%d", calories)

                // duration
                tvTime.text = FormatUtils.formatSecondsToString(time)

                // A heart value of 0 hides the heart row; any other value is shown without
                // decimals, e.g. 72 becomes "72".
                val heartProp: Float = heart.toFloat()
                if (heart != 0) {
                    tvHeart.text = String.format("%.0f", heartProp)
                    clHeart.visibility = View.VISIBLE
                } else {
                    tvHeart.text = ""
                    clHeart.visibility = View.GONE
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mVisible = true
    }

    private fun subscribeUi(binding: FragmentVideoBinding) {
        // Either completion outcome from the view model ends the activity through finish().
        workoutViewModel.completeWorkoutLiveData.observe(this.viewLifecycleOwner, {
            finish()
        })
        workoutViewModel.incompleteWorkoutLiveData.observe(this.viewLifecycleOwner, {
            finish()
        })
        workoutViewModel.getDirectionsLiveData.observe(this.viewLifecycleOwner, {
        })
    }

    // The bar's range and position mirror the music stream, e.g. a max of 15 and a current volume
    // of 7 put the thumb at 7 of 15. Any exception during setup is printed, and the bar keeps its
    // previous state.
    private fun setupVolumeSeekBar() {
        try {
            audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            volumeSeekBar.max = audioManager.maxVolume
            volumeSeekBar.progress = audioManager.currentVolume
            volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Auto-hide is cancelled when a drag starts and re-armed for 3 s on release,
                    // so the controls stay visible while the user adjusts the volume.
                    delayedHide(AUTO_HIDE_DELAY_MILLIS)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    mHideHandler.removeCallbacks(mHideRunnable)
                }

                // Fires for both user and programmatic changes, so setting progress in
                // showHideVolumeSeekBar also writes that volume back. A value of 0 only swaps the
                // button to the muted icon; the volume itself is whatever setMediaVolume set.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    audioManager.setMediaVolume(progress)
                    if (progress == 0) {
                        mute()
                    } else {
                        unMute()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupVideoView(binding: FragmentVideoBinding, url: String) {
        // progressHandler is created here, before the prepared listener that posts
        // updateProgressTask is attached.
        progressHandler = Handler(Looper.getMainLooper())
        videoView.setOnClickListener {
            toggle()
        }
        // The stock MediaController is attached but kept invisible; the layout's own buttons and
        // seek bar drive playback.
        mediaController = MediaController(context)
        mediaController!!.setAnchorView(videoView)
        mediaController!!.visibility = View.INVISIBLE
        uri = Uri.parse(url)
        // The video reaching its natural end counts as completed; the close button instead calls
        // onComplete with the default false.
        videoView.setOnCompletionListener {
            onComplete(true)
        }
        videoView.setOnPreparedListener {
            onReadyToPlay(it)
        }
        // Shows the spinner between the buffering start and end events. Returning true marks every
        // info event as handled.
        videoView.setOnInfoListener { _, what, _ ->
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                binding.progressBar.visibility = View.VISIBLE
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                binding.progressBar.visibility = View.INVISIBLE
            }
            true
        }
        binding.btnPlay.setOnClickListener {
            if (videoView.isPlaying) {
                pause()
            } else {
                play()
            }
        }

        btClose.setOnClickListener {
            onComplete()
        }

        // The sound button toggles the volume bar. Opening the bar also arms auto-hide, so it
        // closes with the other controls after 3 s.
        binding.btnSound.setOnClickListener {

            if (volumeSeekBar.visibility == View.VISIBLE) {
                showHideVolumeSeekBar(false)
            } else {
                showHideVolumeSeekBar(true)
                delayedHide(AUTO_HIDE_DELAY_MILLIS)
            }

        }


        // updateVideoProgress sets the bar's max to the duration in milliseconds, so progress maps
        // directly onto seekTo's millisecond position, and only user drags seek. A drag pauses
        // playback and cancels auto-hide; releasing resumes playback and restarts the timer.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer!!.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                pause()
                mHideHandler.removeCallbacks(mHideRunnable)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                play()
                delayedHide(AUTO_HIDE_DELAY_MILLIS)
            }
        })

        // The URI is set only after every listener is attached, so the prepared, info and
        // completion callbacks are in place before loading starts.
        videoView.setMediaController(mediaController)
        videoView.setVideoURI(uri)
        videoView.requestFocus()

        // Requested before preparation; VideoView holds the start until the media is ready.
        play()

        // The same four fields go to Firebase and to Adjust; the Adjust event token is looked up
        // by name in adjustEventMapping.
        firebaseAnalytics.logEvent(
            "video_view",
            bundleOf(
                "video_name" to workoutTitle,
                "video_url" to url,
                "video_workout_type" to workoutType,
                "video_equipment_type" to equipmentType
            )
        )

        val event = AdjustEvent(adjustEventMapping["video_view"])
        event.addCallbackParameter("video_name", workoutTitle )
        event.addCallbackParameter("video_url", url )
        event.addCallbackParameter("video_workout_type", workoutType )
        event.addCallbackParameter("video_equipment_type", equipmentType )

        Adjust.trackEvent(event)
    }

    // Runs each time the VideoView prepares. It stores the player, starts the once-per-second
    // progress loop and restarts the auto-hide timer.
    private fun onReadyToPlay(mp: MediaPlayer) {
        binding.progressBar.visibility = View.INVISIBLE
        mediaPlayer = mp
        progressHandler.post(updateProgressTask)
        // playVideo is reported only on the first prepare. startTime is then reset on every
        // prepare, so onComplete measures elapsed time from the latest one.
        if (startTime == null) {
            workoutViewModel.playVideo(workoutId!!)
        }
        startTime = Date()
        delayedHide(AUTO_HIDE_DELAY_MILLIS)
    }

    // Returns result code 2 with a "workoutId" extra to the caller, then closes the host activity.
    private fun finish() {
        val intent = Intent()
        intent.putExtra("workoutId", workoutId!!)
        activity?.setResult(2, intent)
        activity?.finish()
    }

    // completed is true only from the video's completion listener. The close button passes the
    // default false, which also logs the incomplete analytics event.
    private fun onComplete(completed: Boolean = false) {
        // The device is stopped first, whichever branch follows.
        fsManager.stop()
        if (!completed) {
            firebaseAnalytics.logEvent(
                "video_view_incomplete",
                bundleOf(
                    "video_name" to workoutTitle,
                    "video_url" to workoutUrl,
                    "video_workout_type" to workoutType,
                    "video_equipment_type" to equipmentType
                )
            )
            val event = AdjustEvent(adjustEventMapping["video_view_incomplete"])
            event.addCallbackParameter("video_name", workoutTitle )
            event.addCallbackParameter("video_url", workoutUrl )
            event.addCallbackParameter("video_workout_type", workoutType )
            event.addCallbackParameter("video_equipment_type", equipmentType )

            Adjust.trackEvent(event)

        }
        // Percent watched is read before pausing, e.g. a position of 30000 ms in a 120000 ms video
        // gives 25.0.
        val progress = (videoView.currentPosition.toFloat() / videoView.duration.toFloat()) * 100
        pause()
        // Without a session or a prepared start time, nothing is recorded and the activity just
        // finishes.
        if (SessionManager.getInstance().session != null && startTime != null) {
            val runningTime =
                Date().time - startTime!!.time // times are in milliseconds
            // Elapsed time is rounded up to whole minutes, e.g. 150000 ms gives 150 s, then 2.5
            // min, then 3.
            val runningSeconds = runningTime.toFloat() / 1000
            val runningMinutes = runningSeconds / 60
            val duration = ceil(runningMinutes.toDouble()).toFloat()
            // Stops the progress loop before leaving the screen.
            progressHandler.removeCallbacks(updateProgressTask)
            // navigate to summary screen to show stats for treadmill
            if (summaryEquipmentTypes.contains(equipmentType!!)) {
                // Equipment types listed in summaryEquipmentTypes go to the summary screen with
                // minutes, device calories, distance and percent. The view model is not called on
                // this path, and the activity stays open.
                val directions = VideoFragmentDirections.actionVideoFragmentToSummaryFragment(
                    duration.toInt(),
                    workoutId!!,
                    equipmentType!!,
                    fsManager.calories,
                    fsManager.distanceInMiles.toFloat(),
                    progress
                )
                Navigation.findNavController(binding.root).navigate(directions)

            } else {
                // Every other type posts one of two requests and then finishes at once: a complete
                // request with minutes, calories and distance, or an incomplete request with only
                // the percent. The observers in subscribeUi call finish() again when the view
                // model emits.
                if (completed) {
                    val requestBody = CompleteWorkoutRequestBody(duration.toInt())
                    requestBody.calories = fsManager.calories.toFloat()
                    requestBody.distanceInMiles = fsManager.distanceInMiles.toFloat()
                    workoutViewModel.completeWorkoutInBg(workoutId!!, requestBody)
                } else {
                    val requestBody = IncompleteWorkoutRequestBody(progress)
                    workoutViewModel.incompleteWorkoutInBg(workoutId!!, requestBody)
                }
                finish()
            }
            // Clearing startTime means a later prepare would report playVideo again.
            startTime = null
        } else {
            finish()
        }
    }

    // play and pause keep the play button's icon in step with the VideoView state; the icon update
    // is skipped while btPlay is null.
    private fun play() {
        videoView.start()
        btPlay?.setImageResource(R.drawable.ic_pause)
    }

    private fun pause() {
        videoView.pause()
        btPlay?.setImageResource(R.drawable.ic_play)
    }

    private fun mute() {
        binding.btnSound.setImageResource(R.drawable.ic_sound_off)
    }

    private fun unMute() {
        binding.btnSound.setImageResource(R.drawable.ic_sound_on)
    }

    // Opening the bar re-reads the current stream volume so that outside changes show, and it
    // shows the muted icon when that volume is 0.
    private fun showHideVolumeSeekBar(show: Boolean) {
        if (show) {
            volumeSeekBar.progress = audioManager.currentVolume
            if (volumeSeekBar.progress == 0) {
                mute()
            }
            volumeSeekBar.visibility = View.VISIBLE
        } else {
            volumeSeekBar.visibility = View.INVISIBLE
        }


    }

    // Reposts itself every 1000 ms on progressHandler until onComplete removes it.
    private val updateProgressTask: Runnable = object : Runnable {
        override fun run() {
            updateVideoProgress()
            progressHandler.postDelayed(this, 1000)
        }
    }

    private fun updateVideoProgress() {
        // VideoView reports -1 while the duration is unknown, so updates wait until it is known.
        // Remaining time is shown in whole seconds, e.g. 120000 ms total at a position of 30000 ms
        // gives 90.
        if (videoView.duration != -1) {
            val seekBar = binding.seekBar
            seekBar.max = videoView.duration
            seekBar.progress = videoView.currentPosition
            var playerDuration = videoView.duration
            playerDuration = (playerDuration - videoView.currentPosition) / 1000
            binding.tvDuration.text = FormatUtils.formatDuration(playerDuration)
        }
    }

    private fun toggle() {
        if (mVisible) {
            hide()
        } else {
            show()
        }
    }

    /**
     * Schedules a call to hide() in [delayMillis] milliseconds, canceling any
     * previously scheduled calls.
     */
    private fun delayedHide(delayMillis: Int) {
        mHideHandler.removeCallbacks(mHideRunnable)
        mHideHandler.postDelayed(mHideRunnable, delayMillis.toLong())
    }

    // Second phase of hide(): applies the immersive full-screen flags to the video view
    // UI_ANIMATION_DELAY ms after the controls are hidden.
    private val mHidePart2Runnable = Runnable {
        // Delayed removal of status and navigation bar
        // Note that some of these constants are new as of API 16 (Jelly Bean)
        // and API 19 (KitKat). It is safe to use them, as they are inlined
        // at compile-time and do nothing on earlier devices.
        videoView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }
    // Second phase of show(): makes the bottom controls and the play button visible again after
    // the delay.
    @SuppressLint("InlinedApi")
    private val mShowPart2Runnable = Runnable {
        // Delayed display of UI elements
        bottomView.visibility = View.VISIBLE
        btPlay?.visibility = View.VISIBLE
    }
    private val mHideRunnable = Runnable { hide() }


    // Hides the volume bar, bottom controls and play button immediately, cancels any pending show
    // phase, and schedules removal of the system bars.
    private fun hide() {
        // Hide UI first
        showHideVolumeSeekBar(false)
        bottomView.visibility = View.GONE
        btPlay?.visibility = View.GONE
        mVisible = false

        // Schedule a runnable to remove the status and navigation bar after a delay
        mHideHandler.removeCallbacks(mShowPart2Runnable)
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    // Restores layout flags so the system bars return and shows the controls. It then cancels any
    // pending hide phase and re-arms auto-hide, so the controls disappear after 3 s without input.
    @SuppressLint("InlinedApi")
    private fun show() {
        // Show the system bar
        videoView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        bottomView.visibility = View.VISIBLE

        btPlay?.visibility = View.VISIBLE

        mVisible = true

        // Schedule a runnable to display UI elements after a delay
        mHideHandler.removeCallbacks(mHidePart2Runnable)
        mHideHandler.postDelayed(mShowPart2Runnable, UI_ANIMATION_DELAY.toLong())
        delayedHide(AUTO_HIDE_DELAY_MILLIS)
    }

    // Landscape is forced only while the fragment is resumed; onPause hands orientation back to
    // the sensor.
    override fun onResume() {
        super.onResume()
        @Suppress("DEPRECATION")
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onPause() {
        super.onPause()
        @Suppress("DEPRECATION")
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    // Stops the device even when onComplete never ran.
    override fun onDestroy() {
        fsManager.stop()
        super.onDestroy()
    }

    // Auto-hide delay in milliseconds, used by every delayedHide call.
    private val AUTO_HIDE_DELAY_MILLIS = 3000
    // The views below are assigned from the binding in onCreateView and must not be read before it
    // runs.
    internal lateinit var btnHideBleView: ImageView
    internal lateinit var btnShowBleView: ImageView
    internal lateinit var bleLayout: ConstraintLayout

    // Ble views
    private lateinit var bleBg: FrameLayout
    internal lateinit var tvHeart: TextView
    internal lateinit var tvTime: TextView
    internal lateinit var tvCalories: TextView
    internal lateinit var tvDistance: TextView
    internal lateinit var clHeart: View
    internal lateinit var clDistance: View

    // Nullable, so play, pause, hide and show update it through null-checked calls.
    private var btPlay: ImageButton? = null
    private lateinit var videoView: VideoView
    private lateinit var bottomView: View
    private lateinit var btClose: ImageButton
    private lateinit var volumeSeekBar: SeekBar

    companion object
}
