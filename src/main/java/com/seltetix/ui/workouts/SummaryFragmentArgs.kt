/*
 * Carries the summary dialog's navigation arguments and converts them to and from a Bundle under
 * six keys named after the properties. durationInMinutes, workoutId and equipmentType are
 * required, while calories, distanceInMiles and progress fall back to zero. toBundle writes every
 * field, so fromBundle(toBundle()) gives back an equal instance. fromBundle on any other Bundle
 * throws IllegalArgumentException when a required key is absent or a required string is null.
 */
package com.seltetix.ui.workouts

import android.os.Bundle
import androidx.navigation.NavArgs

data class SummaryFragmentArgs(
    val durationInMinutes: Int,
    val workoutId: String,
    val equipmentType: String,
    val calories: Int = 0,
    val distanceInMiles: Float = 0.0f,
    val progress: Float = 0.0f
) : NavArgs {
    /**
     * Every field is written, including those still at their defaults, so the keys match what
     * fromBundle looks up.
     */
    fun toBundle() =
        Bundle().apply {
            putInt("durationInMinutes", this@SummaryFragmentArgs.durationInMinutes)
            putString("workoutId", this@SummaryFragmentArgs.workoutId)
            putString("equipmentType", this@SummaryFragmentArgs.equipmentType)
            putInt("calories", this@SummaryFragmentArgs.calories)
            putFloat("distanceInMiles", this@SummaryFragmentArgs.distanceInMiles)
            putFloat("progress", this@SummaryFragmentArgs.progress)
        }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SummaryFragmentArgs {
            // Makes the Bundle use this class's loader when it unparcels its contents.
            bundle.setClassLoader(SummaryFragmentArgs::class.java.classLoader)
            val __durationInMinutes : Int
            // containsKey is checked first because getInt returns 0 for an absent key, which would
            // hide a missing required argument.
            if (bundle.containsKey("durationInMinutes")) {
                __durationInMinutes = bundle.getInt("durationInMinutes")
            } else {
                throw IllegalArgumentException("Required argument \"durationInMinutes\" is missing and does not have an android:defaultValue")
            }
            val __workoutId : String?
            if (bundle.containsKey("workoutId")) {
                __workoutId = bundle.getString("workoutId")
                // A key that is present but holds null is still rejected, since the property is
                // non-null.
                if (__workoutId == null) {
                    throw IllegalArgumentException("Argument \"workoutId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"workoutId\" is missing and does not have an android:defaultValue")
            }
            val __equipmentType : String?
            if (bundle.containsKey("equipmentType")) {
                __equipmentType = bundle.getString("equipmentType")
                if (__equipmentType == null) {
                    throw IllegalArgumentException("Argument \"equipmentType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"equipmentType\" is missing and does not have an android:defaultValue")
            }
            val __calories : Int
            // Optional: an absent key gives 0, the same as the constructor default.
            if (bundle.containsKey("calories")) {
                __calories = bundle.getInt("calories")
            } else {
                __calories = 0
            }
            val __distanceInMiles : Float
            if (bundle.containsKey("distanceInMiles")) {
                __distanceInMiles = bundle.getFloat("distanceInMiles")
            } else {
                __distanceInMiles = 0.0f
            }
            val __progress : Float
            if (bundle.containsKey("progress")) {
                __progress = bundle.getFloat("progress")
            } else {
                __progress = 0.0f
            }
            // Values are passed in the constructor's parameter order.
            return SummaryFragmentArgs(__durationInMinutes, __workoutId, __equipmentType, __calories, __distanceInMiles, __progress)
        }
    }
}
