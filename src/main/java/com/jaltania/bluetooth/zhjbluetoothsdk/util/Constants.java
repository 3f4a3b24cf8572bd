package com.jaltania.bluetooth.zhjbluetoothsdk.util;

/** SDK constants shared with BleSdkWrapper. */
public interface Constants {
    /** How long a command waits for the watch's reply before it fails. */
    long WRITE_TIMEOUT_MS = 5000;
}
