/*
 * Implements every DeviceCallback method with an empty body. A subclass can then override only the
 * device events it needs, and the rest do nothing.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.WarningInfo;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.DeviceCallback;

public class DeviceCallbackWrapper implements DeviceCallback {
    @Override
    public void exitCamare() {

    }

    @Override
    public void enterCamare() {

    }

    @Override
    public void findPhone() {

    }

    @Override
    public void camare() {

    }

    @Override
    public void nextMusic() {

    }
    @Override
    public void preMusic() {

    }

    @Override
    public void addVol() {

    }

    @Override
    public void subVol() {

    }

    @Override
    public void musicControl() {

    }

    @Override
    public void sos() {

    }

    @Override
    public void answerRingingCall() {

    }

    @Override
    public void endRingingCall() {

    }

    @Override
    public void exitMusic() {

    }

    /**
     * The empty body ignores the WarningInfo bean, including a null one, unless a subclass
     * overrides it.
     */
    @Override
    public void WarningInfo(WarningInfo msg) {

    }
}
