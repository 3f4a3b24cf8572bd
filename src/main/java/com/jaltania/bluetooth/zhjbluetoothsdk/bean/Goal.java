/*
 * Four state and value int pairs for sleep, step, calorie and distance, filled by
 * TargeDataHandler.parseGoal.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class Goal {
    public int sleepstate;
    public int goalSleep;
    public int stepstate;
    public int goalStep;
    public int calstate;
    public int goalCal;
    public int distancestate;
    public int goalDistanceKm;
}
