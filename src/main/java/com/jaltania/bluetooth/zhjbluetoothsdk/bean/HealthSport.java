/*
 * Holds one record built by ActivityDataHandler.parse. Year, month and day come from the frame.
 * date is the millisecond time DateUtil.getDate gives for that day, plus the record's hour and
 * minute. The step, calorie and distance totals are each read as a 4-byte little-endian int, and
 * only date carries the time of day.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class HealthSport {
    private long date;
    private int year;
    private int month;
    private int day;
    private int totalStepCount;
    private int totalCalory;
    private int totalDistance;
    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public int getTotalStepCount() { return totalStepCount; }
    public void setTotalStepCount(int totalStepCount) { this.totalStepCount = totalStepCount; }
    public int getTotalCalory() { return totalCalory; }
    public void setTotalCalory(int totalCalory) { this.totalCalory = totalCalory; }
    public int getTotalDistance() { return totalDistance; }
    public void setTotalDistance(int totalDistance) { this.totalDistance = totalDistance; }
}
