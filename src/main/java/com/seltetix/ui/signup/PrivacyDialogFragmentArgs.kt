/*
 * Carries the single required integer argument resId for the privacy dialog, converting it to and
 * from a Bundle under the key "resId".
 */
package com.seltetix.ui.signup

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrivacyDialogFragmentArgs (val resId: Int) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("resId", this.resId)
        return __result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivacyDialogFragmentArgs {
            bundle.setClassLoader(PrivacyDialogFragmentArgs::class.java.classLoader)
            val __resId : Int
            // The key check is needed because getInt returns 0 for a missing key, which could not
            // be told apart from a real value.
            if (bundle.containsKey("resId")) {
                __resId = bundle.getInt("resId")
            } else {
                throw IllegalArgumentException("Required argument \"resId\" is missing and does not have an android:defaultValue")
            }
            return PrivacyDialogFragmentArgs(__resId)
        }
    }
}
