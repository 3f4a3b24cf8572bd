/*
 * Bare public fields for an alarm: hour, minute, type code and weeks bytes.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class AlarmBean {
    public int hour;
    public int min;
    public int type;
    public byte[] weeks;
}
