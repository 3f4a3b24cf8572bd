/*
 * A custom-limit flag and a maximum heart rate as public fields.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class HeartRateInterval {
    public boolean isCustomHr;
    public int maxHr;
}
