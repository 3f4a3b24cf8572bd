/*
 * Builds the navigation step from the stats screen to the stats report dialog. The companion
 * factory wraps the five report values in a private NavDirections data class. That class supplies
 * the action id and packs each value into a Bundle under a fixed string key, and the receiving
 * dialog's navArgs reads the values back by those names.
 */
package com.seltetix.ui.stats

import android.os.Bundle
import androidx.navigation.NavDirections
import com.seltetix.R

/**
 * The private constructor blocks instances, so directions come only from the companion factory.
 */
class StatsFragmentDirections private constructor() {
  private data class ActionStatsFragmentToStatsReportDialogFragment(
    val numberOfWorkouts: Int = 0,
    val durationInMinutes: Int = 0,
    val favoriteWorkoutId: String?,
    val favoriteWorkoutViews: Int = 0,
    val title: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_statsFragment_to_statsReportDialogFragment

    /**
     * Builds a new Bundle on each call, and a null favoriteWorkoutId is stored as a null string
     * under its key.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("numberOfWorkouts", this.numberOfWorkouts)
        result.putInt("durationInMinutes", this.durationInMinutes)
        result.putString("favoriteWorkoutId", this.favoriteWorkoutId)
        result.putInt("favoriteWorkoutViews", this.favoriteWorkoutViews)
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    /**
     * The three counts default to zero, but favoriteWorkoutId and title have no defaults, so every
     * caller must pass them.
     */
    fun actionStatsFragmentToStatsReportDialogFragment(
      numberOfWorkouts: Int = 0,
      durationInMinutes: Int = 0,
      favoriteWorkoutId: String?,
      favoriteWorkoutViews: Int = 0,
      title: String
    ): NavDirections = ActionStatsFragmentToStatsReportDialogFragment(
      numberOfWorkouts,
      durationInMinutes,
      favoriteWorkoutId,
      favoriteWorkoutViews,
      title
    )
  }
}
