/*
 * Groups a list of DrinkWaterGoal times with a switch and a water goal; the switch field on is
 * reached through isSwitch and setSwitch.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

import java.util.*;

public class DrinkWaterBean {
    /**
     * Null until setmList; the same list object is stored and returned.
     */
    private List<DrinkWaterGoal> mList;
    private boolean on;
    private int waterGoal;
    public List<DrinkWaterGoal> getmList() { return mList; }
    public void setmList(List<DrinkWaterGoal> mList) { this.mList = mList; }
    public boolean isSwitch() { return on; }
    public void setSwitch(boolean on) { this.on = on; }
    public int getWaterGoal() { return waterGoal; }
    public void setWaterGoal(int waterGoal) { this.waterGoal = waterGoal; }
}
