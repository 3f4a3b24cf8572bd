/*
 * Carries the sort dialog's navigation arguments, a required sort string and an isRegimenSort
 * flag. toBundle writes both under fixed keys and fromBundle reads them back, so the key strings
 * must stay identical in both methods.
 */
package com.seltetix.ui.sort

import android.os.Bundle

import androidx.navigation.NavArgs

data class SortDialogFragmentArgs(
    val sort: String,
    val isRegimenSort: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("sort", this.sort)
        result.putBoolean("isRegimenSort", this.isRegimenSort)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SortDialogFragmentArgs {
            bundle.setClassLoader(SortDialogFragmentArgs::class.java.classLoader)
            val __sort : String?
            if (bundle.containsKey("sort")) {
                __sort = bundle.getString("sort")
                if (__sort == null) {
                    throw IllegalArgumentException("Argument \"sort\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sort\" is missing and does not have an android:defaultValue")
            }
            val __isRegimenSort : Boolean
            // An absent flag falls back to false, matching the constructor default.
            if (bundle.containsKey("isRegimenSort")) {
                __isRegimenSort = bundle.getBoolean("isRegimenSort")
            } else {
                __isRegimenSort = false
            }
            return SortDialogFragmentArgs(__sort, __isRegimenSort)
        }
    }
}
