/*
 * Holds the repeat-day picker's navigation arguments and converts them to and from a Bundle under
 * the "repeatDays" key. fromBundle requires that key to be present with a non-null int array.
 */
package com.seltetix.ui.reminders

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddReminderRepeatFragmentArgs(
    val repeatDays: IntArray
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putIntArray("repeatDays", this.repeatDays)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddReminderRepeatFragmentArgs {
            // Sets this class's loader on the bundle before any values are read from it.
            bundle.classLoader = AddReminderRepeatFragmentArgs::class.java.classLoader
            val __repeatDays : IntArray?
            if (bundle.containsKey("repeatDays")) {
                __repeatDays = bundle.getIntArray("repeatDays")
                if (__repeatDays == null) {
                    throw IllegalArgumentException("Argument \"repeatDays\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"repeatDays\" is missing and does not have an android:defaultValue")
            }
            return AddReminderRepeatFragmentArgs(__repeatDays)
        }
    }
}
