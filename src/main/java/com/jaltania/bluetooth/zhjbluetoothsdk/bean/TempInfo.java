package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

/** A temperature reading in hundredths of a degree Celsius: wrist (tmpHandler) and forehead. */
public class TempInfo {
    /**
     * 36.5 °C arrives as 3650; divide by 100 to show degrees.
     */
    public int tmpHandler;
    public int tmpForehead;
}
