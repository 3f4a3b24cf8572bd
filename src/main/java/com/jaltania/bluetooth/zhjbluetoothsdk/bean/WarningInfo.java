package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

/** A warning the watch raises on its own, handed to DeviceCallback.WarningInfo. */
public class WarningInfo {
}
