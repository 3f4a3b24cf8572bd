/*
 * Checked error that OnLeWriteCharacteristicListener.onFailed receives, carrying only its message.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception;

public class WriteBleException extends Exception {
    public WriteBleException(String message) { super(message); }
}
