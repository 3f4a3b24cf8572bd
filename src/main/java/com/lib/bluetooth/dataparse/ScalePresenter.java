/*
 * Abstract contract for scale and heart-rate devices: subclasses parse scan records, keep the
 * found devices, pick read and write characteristics from discovered services, and decode heart
 * rate.
 */
package com.lib.bluetooth.dataparse;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.lib.bluetooth.bean.TreadmillInfoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class ScalePresenter {

    /**
     * Public and null until a subclass assigns them, usually in initServicesDiscovered.
     */
    public BluetoothGattCharacteristic read_characteristic = null ;
    public BluetoothGattCharacteristic write_characteristic = null ;

    public UUID SERVIE_UUID=null;//服务UUID
    public UUID UUID_HEART_RATE_MEASUREMENT=null;//通知服务UUID

    /**
     * Returns whether the scan record came from a supported device.
     */
    public abstract boolean initScanData(BluetoothDevice device, int rssi, byte[] scanRecord);
    public abstract ArrayList<TreadmillInfoModel> getDeviceList();
    public abstract void initServicesDiscovered(List<BluetoothGattService> gattServices) ;
    public abstract int getHeartRate(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    public abstract void clear() ;

}
