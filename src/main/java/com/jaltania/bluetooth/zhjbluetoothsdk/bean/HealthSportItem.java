/*
 * Holds one timed entry: a long date, year, month, day, hour and minute ints, an int step count,
 * and float calory and distance. Unlike HealthSport, whose totals are ints, calory and distance
 * here are floats, so fractional amounts are kept. Fields are set independently, and no code keeps
 * date matching the split time fields.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class HealthSportItem {
    private long date;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minuter;
    private int stepCount;
    private float calory;
    private float distance;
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
    public int getStepCount() { return stepCount; }
    public void setStepCount(int stepCount) { this.stepCount = stepCount; }
    public float getCalory() { return calory; }
    public void setCalory(float calory) { this.calory = calory; }
    public float getDistance() { return distance; }
    public void setDistance(float distance) { this.distance = distance; }
}
