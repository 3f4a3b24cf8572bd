package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.scanner;

/** The raw advertisement bytes of a scan hit. */
public class ScanRecord {
    private final byte[] bytes;

    /**
     * Keeps the array as given, so later changes by the caller show through getBytes.
     */
    public ScanRecord(byte[] bytes) { this.bytes = bytes; }

    public byte[] getBytes() { return bytes; }
}
