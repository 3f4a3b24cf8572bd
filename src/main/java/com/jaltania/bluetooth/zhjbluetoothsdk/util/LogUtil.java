/*
 * Sends debug messages to logcat under the single tag zhjbluetoothsdk.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.util;

import android.util.Log;

public class LogUtil {
    public static void d(String msg) { Log.d("zhjbluetoothsdk", msg); }
}
