/*
 * Checked error that onScanFailed receives, carrying only a message.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception;

public class ScanBleException extends Exception {
    public ScanBleException(String message) { super(message); }
}
