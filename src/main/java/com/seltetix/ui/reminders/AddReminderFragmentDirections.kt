/*
 * Builds the navigation action from the add-reminder screen to the repeat-day picker. It packs the
 * chosen days as an int array under the "repeatDays" key, which AddReminderRepeatFragmentArgs
 * reads back.
 */
package com.seltetix.ui.reminders

import android.os.Bundle
import androidx.navigation.NavDirections
import com.seltetix.R

class AddReminderFragmentDirections private constructor() {

    companion object {

        fun actionAddReminderFragmentToAddReminderRepeatFragment (
            repeatDays: IntArray
        ): NavDirections = ActionAddReminderFragmentToAddReminderRepeatFragment (
            repeatDays
        )
    }

    /**
     * As a data class holding an IntArray, equality compares the array by reference, not by its
     * contents.
     */
    private data class ActionAddReminderFragmentToAddReminderRepeatFragment(
        val repeatDays: IntArray
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_addReminderFragment_to_addReminderRepeatFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // This key must match the key that AddReminderRepeatFragmentArgs.fromBundle looks up.
            result.putIntArray("repeatDays", this.repeatDays)
            return result
        }
    }
}
