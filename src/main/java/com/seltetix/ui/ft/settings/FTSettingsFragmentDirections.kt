/*
 * Builds the navigation actions that leave the settings screen: a self-action that carries a
 * "type" string in its arguments, plus three actions without arguments to the sport mode, watch
 * face and alarms screens.
 */
package com.seltetix.ui.ft.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seltetix.R

/**
 * The private constructor leaves the companion functions as the only way to obtain these
 * directions.
 */
class FTSettingsFragmentDirections private constructor() {
    private data class ActionFTSettingsFragmentSelf(
        val type: String = "settings"
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_FTSettingsFragment_self

        /**
         * Writes the value under the same "type" key that FTSettingsFragmentArgs.fromBundle reads,
         * so the re-entered settings screen gets it back.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("type", this.type)
            return result
        }
    }

    companion object {
        fun actionFTSettingsFragmentSelf(
            type: String = "settings"
        ): NavDirections = ActionFTSettingsFragmentSelf(
            type = type
        )

        fun actionFTSettingsFragmentToFTSportModeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_FTSettingsFragment_to_FTSportModeFragment)

        fun actionFTSettingsFragmentToFTWatchFaceFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_FTSettingsFragment_to_FTWatchFaceFragment)

        fun actionFTSettingsFragmentToAlarmsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_FTSettingsFragment_to_alarmsFragment)
    }
}
