/*
 * Pairs a sport type code with a status flag; SportModeDataHandler.parseSportMode builds one for
 * each type it lists. isSportStaus and getSportStaus return the same field.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class SportModeBean {
    private int sportType;
    private boolean sportStaus;
    public int getSportType() { return sportType; }
    public void setSportType(int sportType) { this.sportType = sportType; }
    public boolean isSportStaus() { return sportStaus; }
    public boolean getSportStaus() { return sportStaus; }
    public void setSportStaus(boolean sportStaus) { this.sportStaus = sportStaus; }
    public SportModeBean() {}
    public SportModeBean(int sportType, boolean sportStaus) { this.sportType = sportType; this.sportStaus = sportStaus; }
}
