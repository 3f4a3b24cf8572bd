/*
 * Carries the arguments for a stats report dialog: a workout count, a duration in minutes, a
 * favourite workout id and view count, and a title. toBundle writes each property under a key
 * equal to its name, and fromBundle reads those same keys back into a new instance, so both must
 * keep identical key strings. Because toBundle always writes every key, and title is non-null, a
 * bundle made by toBundle can always be read back by fromBundle.
 */
package com.seltetix.ui.stats

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The three Int properties default to 0; favoriteWorkoutId and title have no default and must
 * always be passed.
 */
data class StatsReportDialogFragmentArgs(
  val numberOfWorkouts: Int = 0,
  val durationInMinutes: Int = 0,
  val favoriteWorkoutId: String?,
  val favoriteWorkoutViews: Int = 0,
  val title: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("numberOfWorkouts", this.numberOfWorkouts)
    result.putInt("durationInMinutes", this.durationInMinutes)
    result.putString("favoriteWorkoutId", this.favoriteWorkoutId)
    result.putInt("favoriteWorkoutViews", this.favoriteWorkoutViews)
    result.putString("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StatsReportDialogFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.setClassLoader(StatsReportDialogFragmentArgs::class.java.classLoader)
      // Absent Int keys fall back to 0, e.g. a bundle holding only favoriteWorkoutId and title
      // yields 0 workouts, 0 minutes and 0 views.
      val __numberOfWorkouts : Int
      if (bundle.containsKey("numberOfWorkouts")) {
        __numberOfWorkouts = bundle.getInt("numberOfWorkouts")
      } else {
        __numberOfWorkouts = 0
      }
      val __durationInMinutes : Int
      if (bundle.containsKey("durationInMinutes")) {
        __durationInMinutes = bundle.getInt("durationInMinutes")
      } else {
        __durationInMinutes = 0
      }
      // The favoriteWorkoutId key must exist but may map to null; a missing key throws
      // IllegalArgumentException.
      val __favoriteWorkoutId : String?
      if (bundle.containsKey("favoriteWorkoutId")) {
        __favoriteWorkoutId = bundle.getString("favoriteWorkoutId")
      } else {
        throw IllegalArgumentException("Required argument \"favoriteWorkoutId\" is missing and does not have an android:defaultValue")
      }
      val __favoriteWorkoutViews : Int
      if (bundle.containsKey("favoriteWorkoutViews")) {
        __favoriteWorkoutViews = bundle.getInt("favoriteWorkoutViews")
      } else {
        __favoriteWorkoutViews = 0
      }
      // title must be both present and non-null; a missing key and a null value each throw
      // IllegalArgumentException.
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return StatsReportDialogFragmentArgs(__numberOfWorkouts, __durationInMinutes,
          __favoriteWorkoutId, __favoriteWorkoutViews, __title)
    }
  }
}
