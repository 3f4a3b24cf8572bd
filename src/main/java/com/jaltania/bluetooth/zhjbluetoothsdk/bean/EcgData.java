/*
 * Holds a list of Integer samples with two ints, hr and result; the list starts null and the same
 * list object is stored and returned.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

import java.util.*;

public class EcgData {
    private List<Integer> data;
    private int hr;
    private int result;
    public List<Integer> getData() { return data; }
    public void setData(List<Integer> data) { this.data = data; }
    public int getHr() { return hr; }
    public void setHr(int hr) { this.hr = hr; }
    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }
}
