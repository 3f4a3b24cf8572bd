/*
 * Four int values, state, tempUnit, weatherType and currentTemp, stored as given with no range
 * checks; a zero cannot be told from an unset field.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class WeatherBean {
    private int state;
    private int tempUnit;
    private int weatherType;
    private int currentTemp;
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getTempUnit() { return tempUnit; }
    public void setTempUnit(int tempUnit) { this.tempUnit = tempUnit; }
    public int getWeatherType() { return weatherType; }
    public void setWeatherType(int weatherType) { this.weatherType = weatherType; }
    public int getCurrentTemp() { return currentTemp; }
    public void setCurrentTemp(int currentTemp) { this.currentTemp = currentTemp; }
}
