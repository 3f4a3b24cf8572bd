/*
 * Checked error that onDeviceConnectFail receives, carrying only a message.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception;

public class ConnBleException extends Exception {
    public ConnBleException(String message) { super(message); }
}
