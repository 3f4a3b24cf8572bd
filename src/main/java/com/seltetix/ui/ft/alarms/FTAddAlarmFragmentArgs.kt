/*
 * Carries the add-alarm screen's two navigation arguments, an optional Alarm and its list index,
 * to and from a Bundle. toBundle stores the alarm under "alarm" as Parcelable or Serializable,
 * depending on which interface Alarm implements at runtime, and always stores "alarmIndex".
 * fromBundle reads both keys back and falls back to null and 0 when a key is absent, matching the
 * constructor defaults.
 */
package com.seltetix.ui.ft.alarms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Alarm
import java.io.Serializable

data class FTAddAlarmFragmentArgs(val alarm: Alarm? = null, val alarmIndex: Int = 0) :
    NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so an Alarm implementing both goes in as Parcelable. If it
        // implements neither, no "alarm" entry is written at all.
        if (Parcelable::class.java.isAssignableFrom(Alarm::class.java)) {
            result.putParcelable("alarm", this.alarm as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Alarm::class.java)) {
            result.putSerializable("alarm", this.alarm as Serializable?)
        }

        result.putInt("alarmIndex", this.alarmIndex)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FTAddAlarmFragmentArgs {
            // The bundle uses this class's loader to rebuild the Alarm object when it was stored
            // as Parcelable or Serializable.
            bundle.classLoader = FTAddAlarmFragmentArgs::class.java.classLoader
            val alarm: Alarm?
            if (bundle.containsKey("alarm")) {
                if (!Parcelable::class.java.isAssignableFrom(
                        Alarm::class.java
                    ) && !Serializable::class.java.isAssignableFrom(
                        Alarm::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        Alarm::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // A key that is present but holds null gives a null alarm, the same as a missing
                // key.
                alarm = bundle["alarm"] as Alarm?
            } else {
                alarm = null
            }

            // A missing key yields 0, the same as the constructor default.
            val alarmIndex: Int = if (bundle.containsKey("alarmIndex")) {
                bundle.getInt("alarmIndex")
            } else {
                0
            }

            return FTAddAlarmFragmentArgs(alarm, alarmIndex)
        }
    }
}
