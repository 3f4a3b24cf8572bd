package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException;

/** Told once per command: the watch's complete reply, or why none came. Called on the main thread. */
public abstract class OnLeWriteCharacteristicListener {
    public abstract void onSuccess(HandlerBleDataResult result);

    /**
     * Called instead of onSuccess, for example when no reply comes within
     * Constants.WRITE_TIMEOUT_MS.
     */
    public abstract void onFailed(WriteBleException e);
}
