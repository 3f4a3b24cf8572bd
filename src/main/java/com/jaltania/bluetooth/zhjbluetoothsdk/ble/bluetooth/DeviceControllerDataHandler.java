package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Frames the watch starts itself: 90 08 00 followed by eight event bytes and a checksum. Byte 3 is
 * a call (1 answer, 2 hang up), byte 4 SOS, byte 5 the camera (1 open, 2 shoot, 3 close), byte 6
 * music (1 play/pause, 2 next, 3 previous, 4 louder, 5 softer, 6 leave), byte 7 finding the phone.
 * A watch acknowledges the app's own 0x10 commands with a short 90 01 frame, which is not an event.
 */
public class DeviceControllerDataHandler {
    /**
     * Copy-on-write, so a callback may add or remove callbacks during a dispatch without a
     * ConcurrentModificationException.
     */
    private final List<DeviceCallback> callbacks = new CopyOnWriteArrayList<>();

    public void addCallback(DeviceCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(DeviceCallback callback) {
        callbacks.remove(callback);
    }

    public boolean isControlResponse(byte[] data) {
        // Checks only the header: a 90 01 acknowledgement fails on data[1]. The length check only
        // goes past the header, and handleControlResponse reads up to index 7, so pass whole event
        // frames.
        return data.length > 2 && (data[0] & 0xFF) == 0x90 && data[1] == 0x08;
    }

    public void handleControlResponse(byte[] data) {
        for (DeviceCallback c : callbacks) {
            // The first set byte wins: one frame raises at most one event per callback. Calls are
            // checked before SOS, then camera, music and finding the phone.
            if (data[3] == 1) c.answerRingingCall();
            else if (data[3] == 2) c.endRingingCall();
            else if (data[4] == 1) c.sos();
            else if (data[5] == 1) c.enterCamare();
            else if (data[5] == 2) c.camare();
            else if (data[5] == 3) c.exitCamare();
            else if (data[6] == 1) c.musicControl();
            else if (data[6] == 2) c.nextMusic();
            else if (data[6] == 3) c.preMusic();
            else if (data[6] == 4) c.addVol();
            else if (data[6] == 5) c.subVol();
            else if (data[6] == 6) c.exitMusic();
            else if (data[7] == 1) c.findPhone();
        }
    }
}
