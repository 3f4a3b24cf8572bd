/*
 * Holds the category screen's single required argument and converts it to and from a Bundle under
 * the key "workoutType". fromBundle throws IllegalArgumentException when the key is missing or
 * holds null, so every instance carries a non-null string.
 */
package com.seltetix.ui.category

import android.os.Bundle

import androidx.navigation.NavArgs

data class CategoryFragmentArgs(
    val workoutType: String
) : NavArgs {
    /**
     * Uses the same key that fromBundle reads, so the value survives a round trip.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("workoutType", this.workoutType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryFragmentArgs {
            bundle.classLoader = CategoryFragmentArgs::class.java.classLoader
            val __workoutType : String?
            if (bundle.containsKey("workoutType")) {
                __workoutType = bundle.getString("workoutType")
                if (__workoutType == null) {
                    throw IllegalArgumentException("Argument \"workoutType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"workoutType\" is missing and does not have an android:defaultValue")
            }
            return CategoryFragmentArgs(__workoutType)
        }
    }
}
