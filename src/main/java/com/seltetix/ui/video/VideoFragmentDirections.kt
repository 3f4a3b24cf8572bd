/*
 * Builds the navigation action from the video screen to the summary screen. It packs duration,
 * workout id, equipment type, calories, distance and progress into a Bundle, under keys equal to
 * the property names. The companion factory is the only way to create the private action class.
 */
package com.seltetix.ui.video

import android.os.Bundle
import androidx.navigation.NavDirections
import com.seltetix.R

class VideoFragmentDirections private constructor() {
  private data class ActionVideoFragmentToSummaryFragment(
    val durationInMinutes: Int,
    val workoutId: String,
    val equipmentType: String,
    val calories: Int = 0,
    val distanceInMiles: Float = 0f,
    val progress: Float = 0f
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_videoFragment_to_summaryFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Duration and calories are stored as ints and distance and progress as floats; whoever
      // reads them must use the same keys and types.
      result.putInt("durationInMinutes", this.durationInMinutes)
      result.putString("workoutId", this.workoutId)
      result.putString("equipmentType", this.equipmentType)
      result.putInt("calories", this.calories)
      result.putFloat("distanceInMiles", this.distanceInMiles)
      result.putFloat("progress", this.progress)
      return result
    }
  }

  companion object {
    /**
     * calories, distance and progress default to 0 when omitted, so a caller may pass only
     * duration, workout id and equipment type.
     */
    fun actionVideoFragmentToSummaryFragment(
      durationInMinutes: Int,
      workoutId: String,
      equipmentType: String,
      calories: Int = 0,
      distanceInMiles: Float = 0f,
      progress: Float = 0f
    ): NavDirections = ActionVideoFragmentToSummaryFragment(durationInMinutes,
        workoutId, equipmentType, calories, distanceInMiles, progress)
  }
}
