/*
 * Eleven public int fields, all zero until set; even the is-prefixed ones are ints, not booleans.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class DeviceState {
    public int screenLight;
    public int screenTime;
    public int theme;
    public int language;
    public int unit;
    public int timeFormat;
    public int upHander;
    public int isMusic;
    public int isNotice;
    public int handHabits;
    public int tempUnit;
}
