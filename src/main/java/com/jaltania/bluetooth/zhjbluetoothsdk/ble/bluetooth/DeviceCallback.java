package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.WarningInfo;

/** Events the watch starts itself (camera, music, calls, finding the phone, SOS). */
public interface DeviceCallback {
    void exitCamare();

    void enterCamare();

    void findPhone();

    /**
     * Camera byte 2: take a picture while the watch's camera screen is open.
     */
    void camare();

    void nextMusic();

    void preMusic();

    void addVol();

    void subVol();

    /**
     * Music byte 1: toggles play and pause.
     */
    void musicControl();

    void sos();

    void answerRingingCall();

    void endRingingCall();

    void exitMusic();

    void WarningInfo(WarningInfo info);
}
