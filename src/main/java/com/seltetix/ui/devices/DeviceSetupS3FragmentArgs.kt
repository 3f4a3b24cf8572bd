/*
 * Carries the one required navigation argument, equipmentString, between a Bundle and a typed
 * object: toBundle writes it under the key "equipmentString", and fromBundle reads it back,
 * throwing IllegalArgumentException when the key is absent or holds null.
 */
package com.seltetix.ui.devices

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeviceSetupS3FragmentArgs(
  val equipmentString: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("equipmentString", this.equipmentString)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeviceSetupS3FragmentArgs {
      // The class loader is set before any read so that stored values are unparcelled with this
      // app's classes.
      bundle.classLoader = DeviceSetupS3FragmentArgs::class.java.classLoader
      val __equipmentString : String?
      if (bundle.containsKey("equipmentString")) {
        __equipmentString = bundle.getString("equipmentString")
        if (__equipmentString == null) {
          throw IllegalArgumentException("Argument \"equipmentString\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"equipmentString\" is missing and does not have an android:defaultValue")
      }
      return DeviceSetupS3FragmentArgs(__equipmentString)
    }
  }
}
