/*
 * Fills the detail section of a workout: duration and intensity text, the equipment heading hidden
 * when there is no equipment, and an inline video player. setupWorkoutVideo lays a Glide-loaded
 * preview over a VideoView and wires one play button that toggles between start and pause. It
 * hides the preview on start and resets the icon when playback completes. The controller and URI
 * fields are rebuilt on every bind.
 */
package com.seltetix.viewholder

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seltetix.R
import com.seltetix.api.response.Workout

class WorkoutDetailsViewHolder (inflater: LayoutInflater, parent: ViewGroup)
    : RecyclerView.ViewHolder(inflater.inflate(R.layout.view_holder_workout_details, parent, false)) {

    private var mediaController: MediaController? = null
    private var uri: Uri? = null

    fun bind(workout: Workout) {

        val tvDuration = itemView.findViewById<TextView>(R.id.tvDuration)
        tvDuration.text = itemView.context.getString(R.string.duration, workout.durationString(itemView.context))

        val tvIntensity = itemView.findViewById<TextView>(R.id.tvIntensity)
        // A null intensity hides the label instead of showing an empty formatted string.
        if (workout.intensity == null) {
            tvIntensity.visibility = View.GONE
        } else {
            tvIntensity.text = itemView.context.getString(R.string.intensity, workout.intensity)
        }

        // A null list and an empty list are treated alike: both hide the equipment heading.
        if (workout.equipments == null || workout.equipments.isEmpty()) {
            val tvEquipmentTitle = itemView.findViewById<TextView>(R.id.tvEquipmentTitle)
            tvEquipmentTitle.visibility = View.GONE
        }

        setupWorkoutVideo(itemView.context, workout)

    }

    private fun setupWorkoutVideo(context: Context, workout: Workout) {
        val btnPlay = itemView.findViewById<ImageButton>(R.id.btnPlay);
        val videoView = itemView.findViewById<VideoView>(R.id.videoView);
        val videoPreview = itemView.findViewById<ImageView>(R.id.videoPreview);

        Glide.with(context).load(workout.thumbnailWebPURL).into(videoPreview)
        // A recycled holder shows the preview and the play button again.
        videoPreview.visibility = View.VISIBLE
        btnPlay.setImageResource(R.drawable.ic_play)

        mediaController = MediaController(context);
        mediaController!!.setAnchorView(videoView);
        // The controller is attached but starts invisible, which leaves the play button as the
        // visible control.
        mediaController!!.visibility = View.INVISIBLE

        uri = Uri.parse(workout.videoURL);

        videoView.setOnCompletionListener(object: MediaPlayer.OnCompletionListener {
            override fun onCompletion(player: MediaPlayer) {
                btnPlay.setImageResource(R.drawable.ic_play);
            }
        });

        btnPlay.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                // The button's icon follows the player state: a pause icon while playing, and a
                // play icon when paused or finished.
                if (videoView.isPlaying) {
                    videoView.pause();
                    btnPlay.setImageResource(R.drawable.ic_play);

                } else {
                    // The preview image sits over the video, so it is removed before playback
                    // starts, or the frames would stay covered.
                    videoPreview.visibility = View.GONE;

                    btnPlay.setImageResource(R.drawable.ic_pause);
                    videoView.start();

                }
            }
        });

        videoView.setMediaController(mediaController);
        videoView.setVideoURI(uri);
    }

}
