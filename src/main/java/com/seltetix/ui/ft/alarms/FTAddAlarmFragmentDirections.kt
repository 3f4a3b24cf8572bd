/*
 * Exposes the one navigation action from the add-alarm screen to the alarm detail screen, with no
 * arguments attached.
 */
package com.seltetix.ui.ft.alarms

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seltetix.R

class FTAddAlarmFragmentDirections private constructor() {
    companion object {
        fun actionAddAlarmFragmentToFTAddAlarmDetailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addAlarmFragment_to_FTAddAlarmDetailFragment)
    }
}
