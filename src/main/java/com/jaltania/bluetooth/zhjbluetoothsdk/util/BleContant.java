package com.jaltania.bluetooth.zhjbluetoothsdk.util;

import java.util.UUID;

/** The watch's GATT layout: one service with a characteristic to write commands and one that notifies replies. */
public interface BleContant {
    UUID SERVICE_UUID = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
    UUID WRITE_UUID = UUID.fromString("0000fec7-0000-1000-8000-00805f9b34fb");
    UUID NOTIFY_UUID = UUID.fromString("0000fec8-0000-1000-8000-00805f9b34fb");
    /**
     * The standard client configuration descriptor. Writing it turns on NOTIFY_UUID's
     * notifications.
     */
    UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
