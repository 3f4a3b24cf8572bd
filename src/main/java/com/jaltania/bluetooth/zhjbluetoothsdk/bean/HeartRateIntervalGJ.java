/*
 * Holds three on/off switches, each with the limits stored beside it: hrState with maxHr and
 * minHr, bloodPressState with the max and min of fz and ss, and bloodOxygen with minOxygen alone.
 * The setters store values as given. Nothing checks that a minimum is below its maximum, and
 * turning a switch off leaves its limits in place.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class HeartRateIntervalGJ {
    private boolean hrState;
    private int maxHr;
    private int minHr;
    private boolean bloodPressState;
    private int maxFz;
    private int minFz;
    private int maxSs;
    private int minSs;
    /**
     * Unlike the other switches, its accessor is isBloodOxygen, without a State suffix.
     */
    private boolean bloodOxygen;
    private int minOxygen;
    public boolean isHrState() { return hrState; }
    public void setHrState(boolean hrState) { this.hrState = hrState; }
    public int getMaxHr() { return maxHr; }
    public void setMaxHr(int maxHr) { this.maxHr = maxHr; }
    public int getMinHr() { return minHr; }
    public void setMinHr(int minHr) { this.minHr = minHr; }
    public boolean isBloodPressState() { return bloodPressState; }
    public void setBloodPressState(boolean bloodPressState) { this.bloodPressState = bloodPressState; }
    public int getMaxFz() { return maxFz; }
    public void setMaxFz(int maxFz) { this.maxFz = maxFz; }
    public int getMinFz() { return minFz; }
    public void setMinFz(int minFz) { this.minFz = minFz; }
    public int getMaxSs() { return maxSs; }
    public void setMaxSs(int maxSs) { this.maxSs = maxSs; }
    public int getMinSs() { return minSs; }
    public void setMinSs(int minSs) { this.minSs = minSs; }
    public boolean isBloodOxygen() { return bloodOxygen; }
    public void setBloodOxygen(boolean bloodOxygen) { this.bloodOxygen = bloodOxygen; }
    public int getMinOxygen() { return minOxygen; }
    public void setMinOxygen(int minOxygen) { this.minOxygen = minOxygen; }
}
