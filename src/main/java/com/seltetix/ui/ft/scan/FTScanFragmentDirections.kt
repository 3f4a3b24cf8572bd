/*
 * Supplies the argument-free navigation action from the scan screen to the home screen as a
 * NavDirections object.
 */
package com.seltetix.ui.ft.scan

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seltetix.R

class FTScanFragmentDirections private constructor() {
    companion object {
        fun actionFTScanFragmentToFTHomeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_FTScanFragment_to_FTHomeFragment)
    }
}
