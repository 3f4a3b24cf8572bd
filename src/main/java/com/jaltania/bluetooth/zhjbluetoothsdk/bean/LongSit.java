/*
 * Holds what LongSitDataHandler.parseLongSit reads from a reply: on/off from byte 3, start and end
 * hours from bytes 4 and 5, the day flags from the bits of byte 6, and interval as byte 7 times 5;
 * a byte of 6 gives 30.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

/** Sedentary reminder; weeks holds seven days and interval is in minutes. */
public class LongSit {
    private boolean onOff;
    private int startHour;
    private int endHour;
    private boolean[] weeks;
    private int interval;
    public boolean isOnOff() { return onOff; }
    public void setOnOff(boolean onOff) { this.onOff = onOff; }
    public int getStartHour() { return startHour; }
    public void setStartHour(int startHour) { this.startHour = startHour; }
    public int getEndHour() { return endHour; }
    public void setEndHour(int endHour) { this.endHour = endHour; }
    public boolean[] getWeeks() { return weeks; }
    public void setWeeks(boolean[] weeks) { this.weeks = weeks; }
    public int getInterval() { return interval; }
    public void setInterval(int interval) { this.interval = interval; }
}
