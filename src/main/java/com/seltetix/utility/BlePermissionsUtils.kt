/*
 * Checks whether the app holds every runtime permission it lists for Bluetooth LE use, choosing
 * the list by platform version. On Android 12 (API level S) and above it requires all three
 * entries of android12BLEPermissions; below that it requires both entries of blePermissions. Both
 * arrays are declared in Constants.kt.
 */
package com.seltetix.utility

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

object BlePermissionsUtils {

    fun checkBlePermissions(context: Context): Boolean {
        // The array indexes are fixed, so a fourth entry added to android12BLEPermissions would
        // not be checked without another clause here; the && chain returns false at the first
        // permission not granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContextCompat.checkSelfPermission(
                context,
                android12BLEPermissions[0]
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        context,
                        android12BLEPermissions[1]
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        context,
                        android12BLEPermissions[2]
                    ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                context,
                blePermissions[0]
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        context,
                        blePermissions[1]
                    ) == PackageManager.PERMISSION_GRANTED
        }
    }

}
