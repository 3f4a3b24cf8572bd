/*
 * Converts the sport history screen's single typeMode argument between a Bundle and a typed
 * object. toBundle and fromBundle use the same key, "typeMode", which any code that fills this
 * bundle must also use.
 */
package com.seltetix.ui.ft.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class FTSportHistoryFragmentArgs(
    val typeMode: TypeMode = TypeMode.STEPS
) : NavArgs {
    /**
     * TypeMode is an enum, so it is Serializable but not Parcelable, and the putSerializable
     * branch runs; for example, DISTANCE is stored as a Serializable value.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TypeMode::class.java)) {
            result.putParcelable("typeMode", this.typeMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TypeMode::class.java)) {
            result.putSerializable("typeMode", this.typeMode as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FTSportHistoryFragmentArgs {
            // Set before reading so that the enum class can be resolved when the bundle is
            // unparcelled.
            bundle.classLoader = FTSportHistoryFragmentArgs::class.java.classLoader
            val __typeMode: TypeMode?
            if (bundle.containsKey("typeMode")) {
                if (Parcelable::class.java.isAssignableFrom(TypeMode::class.java) || Serializable::class.java.isAssignableFrom(TypeMode::class.java)) {
                    __typeMode = bundle.get("typeMode") as TypeMode?
                    if (__typeMode == null) {
                        throw IllegalArgumentException("Argument \"typeMode\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(TypeMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives STEPS, the same as the constructor default, while a key
                // stored with null throws above.
                __typeMode = TypeMode.STEPS
            }
            return FTSportHistoryFragmentArgs(__typeMode)
        }
    }
}
