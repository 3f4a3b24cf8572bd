/*
 * Four int values, heart, fz, ss and oxygen, held behind getters and setters that store values as
 * given with no range checks; each starts at zero.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class DatumLine {
    private int heart;
    private int fz;
    private int ss;
    private int oxygen;
    public int getHeart() { return heart; }
    public void setHeart(int heart) { this.heart = heart; }
    public int getFz() { return fz; }
    public void setFz(int fz) { this.fz = fz; }
    public int getSs() { return ss; }
    public void setSs(int ss) { this.ss = ss; }
    public int getOxygen() { return oxygen; }
    public void setOxygen(int oxygen) { this.oxygen = oxygen; }
}
