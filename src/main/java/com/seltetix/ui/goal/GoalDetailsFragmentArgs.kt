/*
 * Passes the chosen goal's index to the goal details screen, writing it into a Bundle under
 * "selectedIndex" and reading it back.
 */
package com.seltetix.ui.goal

import android.os.Bundle
import androidx.navigation.NavArgs

data class GoalDetailsFragmentArgs(
    val selectedIndex: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("selectedIndex", this.selectedIndex)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoalDetailsFragmentArgs {
            bundle.setClassLoader(GoalDetailsFragmentArgs::class.java.classLoader)
            val __selectedIndex : Int
            // A missing key falls back to 0, matching the constructor default, so both ways of
            // building the arguments agree.
            if (bundle.containsKey("selectedIndex")) {
                __selectedIndex = bundle.getInt("selectedIndex")
            } else {
                __selectedIndex = 0
            }
            return GoalDetailsFragmentArgs(__selectedIndex)
        }
    }
}
