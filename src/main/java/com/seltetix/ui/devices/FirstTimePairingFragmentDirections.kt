/*
 * Builds the NavDirections for the argument-less action from this pairing dialog to the scan
 * screen.
 */
package com.seltetix.ui.devices

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seltetix.R

class FirstTimePairingFragmentDirections private constructor() {
  companion object {
    fun actionFirstTimePairingFragmentToFTScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_firstTimePairingFragment_to_FTScanFragment)
  }
}
