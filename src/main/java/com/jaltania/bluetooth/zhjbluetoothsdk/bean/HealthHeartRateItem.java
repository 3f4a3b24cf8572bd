/*
 * Holds one timed reading: a long date, year, month, day, hour and minute ints, an offsetMinute,
 * and heartRaveValue with ss, fz and oxygen. Every field is set on its own; date and the split
 * time fields are not derived from each other. Values are stored as given, with no range checks,
 * and each starts at zero.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class HealthHeartRateItem {
    private long date;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minuter;
    private int offsetMinute;
    private int heartRaveValue;
    private int ss;
    private int fz;
    private int oxygen;
    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public int getHour() { return hour; }
    public void setHour(int hour) { this.hour = hour; }
    public int getMinuter() { return minuter; }
    public void setMinuter(int minuter) { this.minuter = minuter; }
    public int getOffsetMinute() { return offsetMinute; }
    public void setOffsetMinute(int offsetMinute) { this.offsetMinute = offsetMinute; }
    /**
     * The accessors keep the spelling heartRaveValue, which callers must use.
     */
    public int getHeartRaveValue() { return heartRaveValue; }
    public void setHeartRaveValue(int heartRaveValue) { this.heartRaveValue = heartRaveValue; }
    public int getSs() { return ss; }
    public void setSs(int ss) { this.ss = ss; }
    public int getFz() { return fz; }
    public void setFz(int fz) { this.fz = fz; }
    public int getOxygen() { return oxygen; }
    public void setOxygen(int oxygen) { this.oxygen = oxygen; }
}
