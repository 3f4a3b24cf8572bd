/*
 * Holds the single "type" navigation argument for the settings screen and converts it to and from
 * a Bundle under the key "type", defaulting to "settings".
 */
package com.seltetix.ui.ft.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class FTSettingsFragmentArgs(
    val type: String = "settings"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FTSettingsFragmentArgs {
            bundle.setClassLoader(FTSettingsFragmentArgs::class.java.classLoader)
            // A missing key falls back to "settings", but a key that is present with a null value
            // throws IllegalArgumentException.
            val type: String = if (bundle.containsKey("type")) {
                bundle.getString("type")
                    ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                "settings"
            }
            return FTSettingsFragmentArgs(type)
        }
    }
}
