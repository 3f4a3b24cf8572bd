package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import android.bluetooth.BluetoothGatt;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.ConnBleException;

/** Connection events of the watch link, called on the main thread. */
public abstract class OnLeConnectListener {
    public abstract void onDeviceConnecting();

    /**
     * The link is up, but commands must wait for onServicesDiscovered.
     */
    public abstract void onDeviceConnected();

    public abstract void onDeviceDisconnected();

    /** The watch's service is found and its replies are subscribed: commands can be written. */
    public abstract void onServicesDiscovered(BluetoothGatt gatt);

    /**
     * Called instead of onDeviceConnected when the link cannot be made.
     */
    public abstract void onDeviceConnectFail(ConnBleException e);
}
