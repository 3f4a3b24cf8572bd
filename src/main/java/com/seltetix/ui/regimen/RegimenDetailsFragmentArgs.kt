/*
 * Holds the two navigation arguments of the regimen details screen and converts them to and from a
 * Bundle under the keys "regimenId" and "step". toBundle and fromBundle use the same keys, so a
 * round trip gives back an equal instance.
 */
package com.seltetix.ui.regimen

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegimenDetailsFragmentArgs(
    val regimenId: String,
    val step: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("regimenId", this.regimenId)
        result.putInt("step", this.step)
        return result
    }

    companion object {
        /**
         * Both arguments are required: a missing key throws IllegalArgumentException, and so does
         * a regimenId key holding null, so the returned object never has a null id.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegimenDetailsFragmentArgs {
            bundle.setClassLoader(RegimenDetailsFragmentArgs::class.java.classLoader)
            val __regimenId : String?
            if (bundle.containsKey("regimenId")) {
                __regimenId = bundle.getString("regimenId")
                if (__regimenId == null) {
                    throw IllegalArgumentException("Argument \"regimenId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"regimenId\" is missing and does not have an android:defaultValue")
            }
            val __step : Int
            if (bundle.containsKey("step")) {
                __step = bundle.getInt("step")
            } else {
                throw IllegalArgumentException("Required argument \"step\" is missing and does not have an android:defaultValue")
            }
            return RegimenDetailsFragmentArgs(__regimenId, __step)
        }
    }
}
