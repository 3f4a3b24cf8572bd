/*
 * Converts the two required string navigation arguments, bleDeviceId and bleDeviceName, to and
 * from a Bundle, with each key equal to its property name. fromBundle reads the id first, then the
 * name, and throws IllegalArgumentException at the first key that is missing or holds null. An
 * empty string still passes, because only absence or null is rejected.
 */
package com.seltetix.ui.devices

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditBleDeviceFragmentArgs(
  val bleDeviceId: String,
  val bleDeviceName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("bleDeviceId", this.bleDeviceId)
    result.putString("bleDeviceName", this.bleDeviceName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditBleDeviceFragmentArgs {
      // The class loader is set before reading so that values in the bundle are unparcelled with
      // this app's classes.
      bundle.classLoader = EditBleDeviceFragmentArgs::class.java.classLoader
      val __bleDeviceId : String?
      if (bundle.containsKey("bleDeviceId")) {
        __bleDeviceId = bundle.getString("bleDeviceId")
        if (__bleDeviceId == null) {
          throw IllegalArgumentException("Argument \"bleDeviceId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bleDeviceId\" is missing and does not have an android:defaultValue")
      }
      val __bleDeviceName : String?
      if (bundle.containsKey("bleDeviceName")) {
        __bleDeviceName = bundle.getString("bleDeviceName")
        if (__bleDeviceName == null) {
          throw IllegalArgumentException("Argument \"bleDeviceName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bleDeviceName\" is missing and does not have an android:defaultValue")
      }
      return EditBleDeviceFragmentArgs(__bleDeviceId, __bleDeviceName)
    }
  }
}
