/*
 * Builds the navigation action from the stats report dialog to the workout details dialog. The
 * companion factory wraps a workout string into a NavDirections whose arguments bundle stores it
 * under the "workout" key.
 */
package com.seltetix.ui.stats

import android.os.Bundle
import androidx.navigation.NavDirections
import com.seltetix.R

class StatsReportDialogFragmentDirections private constructor() {
  private data class ActionStatsReportDialogFragmentToWorkoutsDetailsDialogFragment(
    val workout: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_statsReportDialogFragment_to_workoutsDetailsDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("workout", this.workout)
      return result
    }
  }

  companion object {
    fun actionStatsReportDialogFragmentToWorkoutsDetailsDialogFragment(workout: String): NavDirections
        = ActionStatsReportDialogFragmentToWorkoutsDetailsDialogFragment(workout)
  }
}
