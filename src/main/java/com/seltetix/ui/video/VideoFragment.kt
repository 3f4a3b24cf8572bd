package com.seltetix.ui.video

import android.media.AudioManager

/**
 * FLAG_SHOW_UI shows the system volume panel on every change; the index should lie between 0 and
 * maxVolume.
 */
fun AudioManager.setMediaVolume(volumeIndex: Int) {
  setStreamVolume(AudioManager.STREAM_MUSIC, volumeIndex, AudioManager.FLAG_SHOW_UI)
}

val AudioManager.maxVolume: Int
  get() = getStreamMaxVolume(AudioManager.STREAM_MUSIC)

val AudioManager.currentVolume: Int
  get() = getStreamVolume(AudioManager.STREAM_MUSIC)
