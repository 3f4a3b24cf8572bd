/*
 * Shows the coach page of the workout details. It rebuilds the workout from its "workout" argument
 * and binds it to the layout. It sets up an intro video and asks for a coach bio only when the
 * coach has the matching URLs. The bio comes back through the LiveData of an activity-scoped
 * SharedCoachBioViewModel, and subscribeUI writes it into the bio text view. The video is
 * controlled only by the custom play/pause button, because the MediaController stays invisible.
 */
package com.seltetix.ui.workouts

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.seltetix.R
import com.seltetix.api.response.Workout
import com.seltetix.databinding.FragmentWorkoutDetailsPage2Binding
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.SharedCoachBioViewModel

class WorkoutDetailsPage2Fragment : Fragment() {

    private var uri: Uri? = null
    private var mediaController: MediaController? = null
    private lateinit var binding: FragmentWorkoutDetailsPage2Binding
    private lateinit var workout: Workout

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * bio data.
     */
    private val sharedCoachBioViewModel: SharedCoachBioViewModel by activityViewModels {
        InjectorUtils.provideSharedCoachBioViewModelFactory(requireContext())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val workoutData = arguments?.getString("workout")!!
        workout = Workout.create(workoutData)!!

        binding = FragmentWorkoutDetailsPage2Binding.inflate(inflater, container, false)
        binding.workout = workout

        // This runs after binding is assigned, because setupCoachVideo reads its views from
        // binding.
        workout.coach?.introVideoURL?.let {
            setupCoachVideo(it)
        }

        // The request is made before subscribeUI observes; LiveData still delivers its latest
        // value once observation starts.
        workout.coach?.bioURL?.let {
            sharedCoachBioViewModel.getCoachBio(it)
        }

        subscribeUI(binding)
        return binding.root
    }

    private fun setupCoachVideo(videoURL: String) {
        binding.coachVideoView.clipToOutline = true
        val playPause = binding.btnCoachPlay
        val videoView = binding.videoView
        mediaController = MediaController(context)
        mediaController!!.setAnchorView(videoView)
        mediaController!!.visibility = View.INVISIBLE
        uri = Uri.parse(videoURL)
        videoView.setOnCompletionListener { playPause.setImageResource(R.drawable.ic_play) }
        // Tapping the button while the video plays pauses it and shows the play icon; otherwise it
        // shows pause and starts playback. Completion also resets the icon to play.
        playPause.setOnClickListener {
            if (videoView.isPlaying) {
                videoView.pause()
                playPause.setImageResource(R.drawable.ic_play)
            } else {
                playPause.setImageResource(R.drawable.ic_pause)
                videoView.start()
            }
        }
        videoView.setMediaController(mediaController)
        videoView.setVideoURI(uri)
    }

    private fun subscribeUI(binding: FragmentWorkoutDetailsPage2Binding) {
        // Observing with viewLifecycleOwner stops the updates when the view is destroyed.
        sharedCoachBioViewModel.getCoachBioLiveData.observe(viewLifecycleOwner, Observer { data ->
            binding.tvCoachBio.text = data
        })
    }
}
