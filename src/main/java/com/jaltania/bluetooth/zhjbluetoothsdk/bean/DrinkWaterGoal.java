/*
 * One hour and minute pair, stored as given with no range check; the minute is spelled minuter.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class DrinkWaterGoal {
    private int hour;
    private int minuter;
    public int getHour() { return hour; }
    public void setHour(int hour) { this.hour = hour; }
    public int getMinuter() { return minuter; }
    public void setMinuter(int minuter) { this.minuter = minuter; }
}
