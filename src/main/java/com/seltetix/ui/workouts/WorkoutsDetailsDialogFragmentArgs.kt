/*
 * Carries the one required string argument, "workout", to and from a Bundle for the details
 * dialog: toBundle stores it under that key and fromBundle reads it back.
 */
package com.seltetix.ui.workouts

import android.os.Bundle
import androidx.navigation.NavArgs

data class WorkoutsDetailsDialogFragmentArgs(
        val workout: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("workout", this.workout)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkoutsDetailsDialogFragmentArgs {
            // Sets the class loader before reading values.
            bundle.classLoader = WorkoutsDetailsDialogFragmentArgs::class.java.classLoader
            val __workout : String?
            if (bundle.containsKey("workout")) {
                __workout = bundle.getString("workout")
                if (__workout == null) {
                    throw IllegalArgumentException("Argument \"workout\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"workout\" is missing and does not have an android:defaultValue")
            }
            return WorkoutsDetailsDialogFragmentArgs(__workout)
        }
    }
}
