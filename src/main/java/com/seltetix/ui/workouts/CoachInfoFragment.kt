/*
 * Shows a coach's details, deserialized from a "coach" string argument and bound to the layout,
 * plus an optional intro video and a bio. The bio is requested through a view model scoped to the
 * activity and comes back as LiveData, which subscribeUI writes into a TextView. A custom
 * play/pause button drives the video, and the stock media controller stays hidden.
 */
package com.seltetix.ui.workouts

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.fragment.app.activityViewModels
import com.seltetix.R
import com.seltetix.api.response.Coach
import com.seltetix.databinding.FragmentCoachInfoBinding
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.SharedCoachBioViewModel

/**
 * Responsible for Coach Info
 */
class CoachInfoFragment : BaseFragment() {

    private lateinit var coach: Coach
    private var mediaController: MediaController? = null
    private var uri: Uri? = null

    private lateinit var binding: FragmentCoachInfoBinding

    /**
     * activityViewModels scopes the view model to the host activity, so it outlives this
     * fragment's view and is shared with other fragments that use the same scope.
     */
    private val sharedCoachBioViewModel: SharedCoachBioViewModel by activityViewModels {
        InjectorUtils.provideSharedCoachBioViewModelFactory(
            requireContext()
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Deserialize Coach from String
        val serializedCoachString = arguments?.getString("coach")!!

        // If the "coach" argument is missing, the !! on the read above throws before this runs.
        coach = Coach.Factory.create(serializedCoachString)

        binding = FragmentCoachInfoBinding.inflate(inflater, container, false)
        binding.coach = coach

        // Setting up video
        coach.introVideoURL?.let { setupCoachVideo(it) }
        // With no bioURL no fetch is made, and the bio text stays as the layout leaves it.
        coach.bioURL?.let { coachBioUrl -> sharedCoachBioViewModel.getCoachBio(coachBioUrl) }
        subscribeUI(binding)

        return binding.root
    }

    private fun setupCoachVideo(videoURL: String) {
        binding.coachVideoView.clipToOutline = true

        // Coach Intro Video
        val btnCoachPlay = binding.btnCoachPlay

        // Coach Intro Video
        val videoPreview = binding.videoView
        mediaController = MediaController(context)
        mediaController!!.setAnchorView(videoPreview)
        // The controller is attached but hidden, so playback is driven only by btnCoachPlay.
        mediaController!!.visibility = View.INVISIBLE

        // Video source
        uri = Uri.parse(videoURL)

        // Handling completion
        videoPreview.setOnCompletionListener {
            // When playback ends the icon goes back to play, matching the isPlaying check in the
            // click handler.
            btnCoachPlay.setImageResource(R.drawable.ic_play)
        }

        // Play
        btnCoachPlay.setOnClickListener {
            if (videoPreview.isPlaying) {
                videoPreview.pause()
                btnCoachPlay.setImageResource(R.drawable.ic_play)
            } else {
                btnCoachPlay.setImageResource(R.drawable.ic_pause)
                videoPreview.start()
            }
        }

        videoPreview.setMediaController(mediaController)
        videoPreview.setVideoURI(uri)

    }

    private fun subscribeUI(binding: FragmentCoachInfoBinding) {
        // Observing with viewLifecycleOwner ties the observer to this view, so it is removed when
        // the view is destroyed.
        sharedCoachBioViewModel.getCoachBioLiveData.observe(viewLifecycleOwner) { coachBioText ->
            // Update the UI, in this case, a TextView.
            binding.tvCoachBio.text = coachBioText
        }
    }
}
