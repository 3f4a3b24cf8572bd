/*
 * Holds one alarm as plain Serializable state: hour, minute, a type code, an on/off switch and a
 * seven-slot repeat array. The getters and setters store and return values as given, with no range
 * checks.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

/** One watch alarm; weekRepeat holds Monday..Sunday, as the alarm screens show them. */
public class Alarm implements java.io.Serializable {
    private int alarmHour;
    private int alarmMinute;
    private int alarmType;
    private boolean on_off;
    /**
     * Starts as seven false days. setWeekRepeat replaces the array itself and getWeekRepeat
     * returns that same array, so changing it changes the alarm.
     */
    private boolean[] weekRepeat = new boolean[7];
    public int getAlarmHour() { return alarmHour; }
    public void setAlarmHour(int alarmHour) { this.alarmHour = alarmHour; }
    public int getAlarmMinute() { return alarmMinute; }
    public void setAlarmMinute(int alarmMinute) { this.alarmMinute = alarmMinute; }
    public int getAlarmType() { return alarmType; }
    public void setAlarmType(int alarmType) { this.alarmType = alarmType; }
    public boolean getOn_off() { return on_off; }
    public void setOn_off(boolean on_off) { this.on_off = on_off; }
    public boolean[] getWeekRepeat() { return weekRepeat; }
    public void setWeekRepeat(boolean[] weekRepeat) { this.weekRepeat = weekRepeat; }
}
