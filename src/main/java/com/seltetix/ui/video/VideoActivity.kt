/*
 * Shows the video screen layout and ties the FitShowDeviceManager singleton to the activity
 * lifecycle. The service is bound in onStart and unbound in onStop, and the receiver is registered
 * in onResume and unregistered in onPause, so each pair runs in matching lifecycle callbacks.
 */
package com.seltetix.ui.video

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.seltetix.R
import com.seltetix.manager.FitShowDeviceManager

class VideoActivity : AppCompatActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_video)
  }

  override fun onStart() {
    FitShowDeviceManager.getInstance().bindService(this)
    super.onStart()
  }

  override fun onStop() {
    FitShowDeviceManager.getInstance().unbindService(this)
    super.onStop()
  }

  override fun onResume() {
    FitShowDeviceManager.getInstance().registerReceiver(this)
    super.onResume()
  }

  override fun onPause() {
    FitShowDeviceManager.getInstance().unregisterReceiver()
    super.onPause()
  }
}
