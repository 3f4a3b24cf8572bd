package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

/** Told when BluetoothLe.init is done: result code 1 means the SDK can be used. */
public class BleCallbackWrapper {
    public void complete(int resultCode, Object data) {
        if (resultCode == 1) setSuccess();
    }

    /**
     * Empty hook; override it to act when init reports code 1.
     */
    public void setSuccess() {
    }
}
