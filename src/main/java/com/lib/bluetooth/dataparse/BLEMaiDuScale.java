/*
 * Recognises the scale from the manufacturer data in its BLE advertisements, builds model and
 * serial numbers from it, and keeps the list of accepted devices. initScanData adds a device only
 * when the XOR check over the manufacturer bytes comes to zero and the model is one of three
 * numbers. A device already listed only has its RSSI refreshed. initServicesDiscovered assigns
 * fixed service and characteristic positions, and getHeartRate decodes the read characteristic's
 * value.
 */
package com.lib.bluetooth.dataparse;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.lib.bluetooth.bean.TreadmillInfoModel;

import java.util.List;

public class BLEMaiDuScale extends ScalePresenter {
	public static int type = 0;
	private int byteNum;
	private String model;
	/**
	 * The model and serial byte fields hold values already shifted into place and keep them
	 * between calls.
	 */
	private int modelByte0, modelByte1, modelByte2;
	private long modelByte3;
	
	private int serialByte0, serialByte1, serialByte2;
	private long serialByte3;
			
	private java.util.ArrayList<TreadmillInfoModel> deviceList;
	private boolean isAdd = false, isMyDevice = false;
	private Context context;
	public BLEMaiDuScale(Context context){
		deviceList = new java.util.ArrayList<TreadmillInfoModel>();
		this.context = context;
	}
	
	@Override
	public boolean initScanData(BluetoothDevice device, int rssi, byte[] scanRecord){
		byteNum = 0;
		isMyDevice = false;
		isAdd = false;
		while (byteNum < scanRecord.length) {
			if(scanRecord[byteNum] == 0){
				break;
			}
			if(byteNum + (scanRecord[byteNum] & 0xff) >= scanRecord.length){
				break;
			}
			// Only a manufacturer-specific structure (type 0xff) of length 13 or more is read, and
			// the walk ends at the first one, whether or not its check passes.
			if((scanRecord[byteNum + 1] & 0xff) == 0xff && (scanRecord[byteNum] & 0xff) >= 13){    
				// Bytes +2..+5 form the model and +6..+9 the serial, both little-endian; the top
				// byte is shifted as a long so values above 0x7fffffff stay positive.
				modelByte0 = scanRecord[byteNum + 2] & 0xff;
				modelByte1 = (scanRecord[byteNum + 3] & 0xff) << 8;
				modelByte2 = (scanRecord[byteNum + 4] & 0xff) << 16;
				modelByte3 = (long)(scanRecord[byteNum + 5] & 0xff) << 24;
				
				serialByte0 = scanRecord[byteNum + 6] & 0xff;
				serialByte1 = (scanRecord[byteNum + 7] & 0xff) << 8;
				serialByte2 = (scanRecord[byteNum + 8] & 0xff) << 16;
				serialByte3 = (long)(scanRecord[byteNum + 9] & 0xff) << 24;
				
				// XORing the 12 bytes from +2 to +13 must give zero for the device to count as a
				// match.
				int checkByte = scanRecord[byteNum + 2] & 0xff;
				for (int i = 0; i < 11; i++) {
					checkByte ^= scanRecord[byteNum + 3 + i] & 0xff;
				}
				if(checkByte == 0){
					isMyDevice = true;
				}
				break;
			} else {
				byteNum += ((scanRecord[byteNum] & 0xff) + 1);
			}
    	}
		// tempModel is the low 16 bits of the model, while model sums all four bytes; 0xDD, 0x05,
		// 0x00, 0x00 gives tempModel 1501 and model "1501".
		int tempModel = modelByte0 + modelByte1;
		model = (tempModel + modelByte2 + modelByte3)+"";
		
		long tempSerial = serialByte0 + serialByte1 + serialByte2 + serialByte3;
		
		for (int i = 0; i < deviceList.size(); i++) {
			if(deviceList.get(i).getDevice().getAddress().equals(device.getAddress())){
				deviceList.get(i).setRssi(rssi);
				isAdd = true;
			}
		}
		if(isMyDevice){
			// Only these three low-16-bit models are accepted, even when the check byte passes.
			if(tempModel != 1501 && tempModel != 651 && tempModel != 6512){
				isMyDevice = false;
			}
		}
		if(!isAdd && isMyDevice){
			TreadmillInfoModel lTreadmillInfoModel = new TreadmillInfoModel(device, model, rssi);
			// A new device gets the decimal serial and a fixed display name.
			lTreadmillInfoModel.setSerial(tempSerial+"");
			lTreadmillInfoModel.setTreadmillName("PAOKE");
			deviceList.add(lTreadmillInfoModel);
			return true;
		}
		return false;
	}
	@Override
	public void initServicesDiscovered(List<BluetoothGattService> gattService){
		// Service 3, with characteristic 0 for reads and 1 for writes, are fixed positions, so the
		// GATT table needs at least four services and two characteristics or get() throws
		// IndexOutOfBoundsException.
		int service_index = 3;
		List<BluetoothGattCharacteristic> gattCharacteristics = gattService.get(service_index).getCharacteristics();
		read_characteristic = gattCharacteristics.get(0);
		write_characteristic = gattCharacteristics.get(1);

		SERVIE_UUID = gattService.get(service_index).getUuid();
		UUID_HEART_RATE_MEASUREMENT = read_characteristic.getUuid();
	}

	@Override
	public int getHeartRate(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic) {
		byte[] data = characteristic.getValue();
		int heartRate = 0;
		if(data != null && data.length >= 19){
			// Needs at least 19 bytes; bytes 4 and 5 form a little-endian 16-bit value, so 0x4C,
			// 0x00 gives 76, and a shorter or null value gives 0.
			heartRate = (data[4] & 0xff) + ((data[5] & 0xff) << 8);
		}else{
			heartRate = 0;
		}
		return heartRate;
	}

	@Override
	public java.util.ArrayList<TreadmillInfoModel> getDeviceList() {
		return deviceList;
	}
	@Override
	public void clear() {
		deviceList.clear();
	}
}
