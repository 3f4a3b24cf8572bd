/*
 * Holds one timed entry: a long date, year, month, day, hour and minute, a sleepStatus code and an
 * offsetMinute. Fields are independent and stored as given. No code here checks the status against
 * a set of values or keeps date in step with the split time fields.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class HealthSleepItem {
    private long date;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minuter;
    private int sleepStatus;
    private int offsetMinute;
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
    public int getSleepStatus() { return sleepStatus; }
    public void setSleepStatus(int sleepStatus) { this.sleepStatus = sleepStatus; }
    public int getOffsetMinute() { return offsetMinute; }
    public void setOffsetMinute(int offsetMinute) { this.offsetMinute = offsetMinute; }
}
