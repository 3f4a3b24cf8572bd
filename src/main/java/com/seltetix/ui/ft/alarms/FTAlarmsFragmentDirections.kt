/*
 * Builds the navigation action from the alarm list to the add-alarm screen. It bundles an optional
 * Alarm and its index under "alarm" and "alarmIndex", the keys FTAddAlarmFragmentArgs reads back.
 * The action class is private, so callers obtain it only through the companion factory.
 */
package com.seltetix.ui.ft.alarms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.seltetix.R
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Alarm
import java.io.Serializable

class FTAlarmsFragmentDirections private constructor() {
    private data class ActionAlarmsFragmentToAddAlarmFragment(val alarm: Alarm? = null,
            val alarmIndex: Int = 0) : NavDirections {
        override fun getActionId(): Int = R.id.action_alarmsFragment_to_addAlarmFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // This uses the same interface check as the arguments class. Parcelable wins, and if
            // Alarm implements neither interface, the alarm is left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(Alarm::class.java)) {
                result.putParcelable("alarm", this.alarm as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Alarm::class.java)) {
                result.putSerializable("alarm", this.alarm as Serializable?)
            }

            result.putInt("alarmIndex", this.alarmIndex)
            return result
        }
    }

    companion object {
        fun actionAlarmsFragmentToAddAlarmFragment(alarm: Alarm? = null, alarmIndex: Int = 0):
                NavDirections = ActionAlarmsFragmentToAddAlarmFragment(alarm, alarmIndex)
    }
}
