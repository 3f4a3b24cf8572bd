/*
 * Holds one dated record: year, month, day, hour, minute and second as separate ints, plus a list
 * of hr values, a Set of result codes and a list of data samples. All three collections start
 * null, and the setters keep the very objects they receive.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

import java.util.*;

public class EcgHistoryData {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minuter;
    private int second;
    private List<Integer> hr;
    /**
     * A Set, so unlike hr and data it holds each result code at most once, by the Set contract.
     */
    private Set<Integer> result;
    private List<Integer> data;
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
    public int getSecond() { return second; }
    public void setSecond(int second) { this.second = second; }
    public List<Integer> getHr() { return hr; }
    public void setHr(List<Integer> hr) { this.hr = hr; }
    public Set<Integer> getResult() { return result; }
    public void setResult(Set<Integer> result) { this.result = result; }
    public List<Integer> getData() { return data; }
    public void setData(List<Integer> data) { this.data = data; }
}
