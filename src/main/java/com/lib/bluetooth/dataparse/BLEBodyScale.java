/*
 * Recognises the body scale from its BLE advertisements, keeps the list of devices found, and
 * picks the GATT service and characteristic to read from once services are discovered.
 * initScanData walks the advertising record and marks the device as a match when a service-UUID
 * list contains "1218" in its hex text. It adds each new match to deviceList, or refreshes the
 * RSSI of one already listed. getHeartRate then decodes values from the chosen characteristic.
 */
package com.lib.bluetooth.dataparse;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.lib.bluetooth.bean.TreadmillInfoModel;

import java.util.List;

public class BLEBodyScale extends ScalePresenter {
	private int byteNum;
	private String model;
	private java.util.ArrayList<TreadmillInfoModel> deviceList;
	private boolean isAdd = false, isMyDevice = false;
	private Context context;
	public BLEBodyScale(Context context){
		deviceList = new java.util.ArrayList<TreadmillInfoModel>();
		this.context = context;
	}
	
	@Override
	public boolean initScanData(BluetoothDevice device, int rssi, byte[] scanRecord){
		byteNum = 0;
		isMyDevice = false;
		isAdd = false;
		// The record is a chain of length-prefixed structures (length, type, data); the walk stops
		// at a zero length or at a structure that would run past the buffer.
		while (byteNum < scanRecord.length) {
			if(scanRecord[byteNum] == 0){
				break;
			}
			if(byteNum + (scanRecord[byteNum] & 0xff) >= scanRecord.length){
				break;
			}
			// Types 0x02 and 0x03 are lists of 16-bit service UUIDs. Each byte is appended by
			// Integer.toHexString without padding, so 0x05 adds "5" and a negative byte adds eight
			// hex digits.
			if((scanRecord[byteNum + 1] & 0xff) == 0x02 || (scanRecord[byteNum + 1] & 0xff) == 0x03){    
				StringBuffer lStringBuffer = new StringBuffer();
				for (int i = 0; i < (scanRecord[byteNum] & 0xff) - 1; i++) {
					lStringBuffer.append(Integer.toHexString(scanRecord[byteNum + 2 + i]));
				}
				String serviceUuidHex = lStringBuffer.toString();
				if(serviceUuidHex.contains("1218")){
					isMyDevice = true;
				}
			}
			byteNum += ((scanRecord[byteNum] & 0xff) + 1);
    	}
		// Devices are matched by address, so a repeated advertisement only updates the RSSI.
		for (int i = 0; i < deviceList.size(); i++) {
			if(deviceList.get(i).getDevice().getAddress().equals(device.getAddress())){
				deviceList.get(i).setRssi(rssi);
				isAdd = true;
			}
		}
		// Returns true only the first time a matching device is seen.
		if(!isAdd && isMyDevice){
			TreadmillInfoModel lTreadmillInfoModel = new TreadmillInfoModel(device, model, rssi);
			deviceList.add(lTreadmillInfoModel);
			return true;
		}
		return false;
	}
	@Override
	public void initServicesDiscovered(List<BluetoothGattService> gattService){
		// Falls back to service index 2 and characteristic index 0 when no UUID starts with the
		// expected prefix.
		int service_index = 2;
		for (int i = 0; i < gattService.size(); i++) {
			if(gattService.get(i).getUuid().toString().startsWith("0000fff0")){
				service_index = i;
				break;
			}
		}
		List<BluetoothGattCharacteristic> gattCharacteristics = gattService.get(service_index).getCharacteristics();
		int characteristic_index = 0;
		for (int j = 0; j < gattCharacteristics.size(); j++) {
			if(gattCharacteristics.get(j).getUuid().toString().startsWith("0000fff1")){
				characteristic_index = j;
				break;
			}
		}
		read_characteristic = gattCharacteristics.get(characteristic_index);
		SERVIE_UUID = gattService.get(service_index).getUuid();
		UUID_HEART_RATE_MEASUREMENT = read_characteristic.getUuid();
	}

	@Override
	public int getHeartRate(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic) {
		byte[] dataBuf = characteristic.getValue();
		if(dataBuf == null || dataBuf.length < 6){
			return 0;
		}
		// A big-endian 16-bit value from bytes 4 and 5, halved with rounding up, so 151 gives 76;
		// a value shorter than six bytes gives 0.
		int hr = (((dataBuf[4] & 0xff) << 8) + (dataBuf[5] & 0xff) + 1) / 2;
		return hr;
	}

	@Override
	public java.util.ArrayList<TreadmillInfoModel> getDeviceList() {
		// The list itself is returned, so callers see later additions and the effect of clear().
		return deviceList;
	}

	@Override
	public void clear() {
		deviceList.clear();
	}

}
