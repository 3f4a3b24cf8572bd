package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

/** A watch found by a scan or bound earlier; equal by address, sorted strongest signal first. */
public class BLEDevice implements Comparable<BLEDevice> {
    public String mDeviceAddress;
    public String mDeviceName;
    public String mDeviceProduct;
    public String mDeviceVersion;
    public int mRssi;

    @Override
    public int compareTo(BLEDevice o) { return Integer.compare(o.mRssi, mRssi); }

    @Override
    public boolean equals(Object o) {
        // Name, RSSI and version are ignored, so repeated scan hits on one address compare equal.
        return o instanceof BLEDevice && java.util.Objects.equals(mDeviceAddress, ((BLEDevice) o).mDeviceAddress);
    }

    @Override
    public int hashCode() { return java.util.Objects.hashCode(mDeviceAddress); }
}
