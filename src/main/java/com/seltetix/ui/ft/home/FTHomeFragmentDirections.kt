/*
 * Builds the NavDirections for the four navigation actions that leave the home screen, and the
 * private constructor leaves the companion factory functions as the only way to get them. Two
 * actions carry one argument each, which getArguments writes to a Bundle, while the alarms and
 * sleep history actions pass only an action id. Because these are data classes, two directions are
 * equal when their action and argument values match.
 */
package com.seltetix.ui.ft.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seltetix.R
import com.seltetix.ui.ft.history.TypeMode
import java.io.Serializable

class FTHomeFragmentDirections private constructor() {
    private data class ActionFTHomeFragmentToFTSettingsFragment(
        val type: String = "settings"
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_FTHomeFragment_to_FTSettingsFragment

        /**
         * Always writes type, so the default "settings" reaches the destination even when the
         * caller passes nothing.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("type", this.type)
            return result
        }
    }

    private data class ActionFTHomeFragmentToFTSportHistoryFragment(
        val typeMode: TypeMode = TypeMode.STEPS
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_FTHomeFragment_to_FTSportHistoryFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // TypeMode is an enum, so it is Serializable and not Parcelable, and the second branch
            // runs; the key matches the one FTSportHistoryFragmentArgs.fromBundle reads.
            if (Parcelable::class.java.isAssignableFrom(TypeMode::class.java)) {
                result.putParcelable("typeMode", this.typeMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TypeMode::class.java)) {
                result.putSerializable("typeMode", this.typeMode as Serializable)
            }
            return result
        }
    }

    companion object {
        fun actionFTHomeFragmentToFTSettingsFragment(type: String = "settings"): NavDirections =
            ActionFTHomeFragmentToFTSettingsFragment(type)

        fun actionFTHomeFragmentToFTSportHistoryFragment(typeMode: TypeMode = TypeMode.STEPS):
                NavDirections = ActionFTHomeFragmentToFTSportHistoryFragment(typeMode)

        fun actionFTHomeFragmentToAlarmsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_FTHomeFragment_to_alarmsFragment)

        fun actionFTHomeFragmentToFTSleepHistoryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_FTHomeFragment_to_FTSleepHistoryFragment)
    }
}
