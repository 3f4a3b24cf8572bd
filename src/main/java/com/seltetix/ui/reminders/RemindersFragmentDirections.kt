/*
 * Provides a navigation action without arguments that leads from the reminders list to the
 * add-reminder screen.
 */
package com.seltetix.ui.reminders

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.seltetix.R

class RemindersFragmentDirections private constructor() {
  companion object {
    fun actionRemindersFragmentToAddReminderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_remindersFragment_to_addReminderFragment)
  }
}
