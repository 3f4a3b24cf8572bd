/*
 * Holds one dated record: a long date, its year, month and day, and four ints, ss, fz, oxygen and
 * silentHeart. Each setter stores its value as given. Nothing ties date to the year, month and day
 * fields, so whoever fills the object must keep them consistent.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class HealthHeartRate {
    private long date;
    private int year;
    private int month;
    private int day;
    private int ss;
    private int fz;
    private int oxygen;
    private int silentHeart;
    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public int getSs() { return ss; }
    public void setSs(int ss) { this.ss = ss; }
    public int getFz() { return fz; }
    public void setFz(int fz) { this.fz = fz; }
    public int getOxygen() { return oxygen; }
    public void setOxygen(int oxygen) { this.oxygen = oxygen; }
    public int getSilentHeart() { return silentHeart; }
    public void setSilentHeart(int silentHeart) { this.silentHeart = silentHeart; }
}
