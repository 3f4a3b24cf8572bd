/*
 * A list of SleepBean spans under one overall switch; the list starts null and is stored and
 * returned as the same object.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

import java.util.*;

public class SleepBeans {
    private List<SleepBean> sleepBeans;
    private boolean on;
    public List<SleepBean> getSleepBeans() { return sleepBeans; }
    public void setSleepBeans(List<SleepBean> sleepBeans) { this.sleepBeans = sleepBeans; }
    public boolean isSwitch() { return on; }
    public void setSwitch(boolean on) { this.on = on; }
}
