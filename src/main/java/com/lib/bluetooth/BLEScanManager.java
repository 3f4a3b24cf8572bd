/*
 * Parses each Bluetooth LE advertisement for a manufacturer-specific block that carries a model
 * number, a serial number and an XOR check, and keeps one TreadmillInfoModel per device address.
 * For an address already listed, initScanData updates its RSSI; for a new one it adds an entry. In
 * both cases it asks BlueToothUtility to look the device up by model and serial. getType later
 * reads a stored model back and copies the model and serial into BLEUtility's static fields. The
 * model and serial byte fields are scratch state that every initScanData call overwrites.
 */
package com.lib.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import com.lib.bluetooth.bean.TreadmillInfoModel;
import com.lib.bluetooth.utils.BLEUtility;
import com.lib.bluetooth.utils.BlueToothUtility;

import java.util.ArrayList;

public class BLEScanManager {
	public static int type = 0;
	private Context context;
	private ArrayList<TreadmillInfoModel> deviceList;
	/**
	 * Holds the offset of the length byte of the advertisement structure being examined, and is
	 * reset to 0 on each call.
	 */
	private int byteNum; // 当前第n个byte
	private int modelByte0, modelByte1, modelByte2;// 型号
	private long modelByte3;
	private int serialByte0, serialByte1, serialByte2;// 序列号
	private long serialByte3;
	private String model;// 型号
	private BlueToothUtility bluetoothutil;
	private boolean isAdd = false;
	private boolean isMyDevice = false;;

	public BLEScanManager(Context context) {
		deviceList = new ArrayList<TreadmillInfoModel>();
		this.context = context;
	}

	public void initScanData(BluetoothDevice device, int rssi,
			byte[] scanRecord, boolean isIot) {
		if (bluetoothutil == null) {
			bluetoothutil = new BlueToothUtility(context);
		}
		int checkByte = 0;
		byteNum = 0;
		isMyDevice = false;
		isAdd = false;
		// 查找厂商自定义数据段(0xFF)，读取型号与序列号，并做XOR校验
		while (byteNum + 1 < scanRecord.length && scanRecord[byteNum] != 0) {
			// Type 0xFF with a length of at least 13 means a type byte plus 12 data bytes. The
			// bound check keeps index byteNum+13 inside the array.
			if ((scanRecord[byteNum + 1] & 0xFF) == 0xFF
					&& (scanRecord[byteNum] & 0xFF) >= 13
					&& byteNum + 13 < scanRecord.length) {
				// The model is read little-endian from offsets 2 to 5. For example, bytes 01 00 00
				// 10 give 1 + (0x10 << 24) = 268435457. The top byte is shifted as a long so that
				// a high bit cannot make the value negative.
				modelByte0 = scanRecord[byteNum + 2] & 0xFF;
				modelByte1 = (scanRecord[byteNum + 3] & 0xFF) << 8;
				modelByte2 = (scanRecord[byteNum + 4] & 0xFF) << 16;
				modelByte3 = (long) (scanRecord[byteNum + 5] & 0xFF) << 24;
				serialByte0 = scanRecord[byteNum + 6] & 0xFF;
				serialByte1 = (scanRecord[byteNum + 7] & 0xFF) << 8;
				serialByte2 = (scanRecord[byteNum + 8] & 0xFF) << 16;
				serialByte3 = (long) (scanRecord[byteNum + 9] & 0xFF) << 24;
				// The XOR of all 12 data bytes at offsets 2 to 13 must be zero; the loop folds
				// offsets 3 to 13 into the first byte.
				checkByte = scanRecord[byteNum + 2] & 0xFF;
				for (int i = 0; i < 11; i++) {
					checkByte = checkByte ^ (scanRecord[byteNum + 3 + i] & 0xFF);
				}
				if (checkByte == 0)
					isMyDevice = true;
				// Only the first 0xFF block is read, whether or not it passes the check.
				break;
			} else {
				byteNum += ((scanRecord[byteNum] & 0xFF) + 1);
			}
		}
		// 非IoT模式下，未通过校验的设备也接受，型号置0
		if (!isIot && !isMyDevice) {
			// The serial is reset with the model, so a record without a valid block gets serial 0
			// and not what the previous scan left.
			isMyDevice = true;
			modelByte0 = 0;
			modelByte1 = 0;
			modelByte2 = 0;
			modelByte3 = 0;
			serialByte0 = 0;
			serialByte1 = 0;
			serialByte2 = 0;
			serialByte3 = 0;
		}
		// Each part occupies its own byte, so adding the parts gives the same result as OR-ing
		// them.
		long modelResult = modelByte0 + modelByte1 + modelByte2 + modelByte3;
		model = modelResult + "";
		long serialResult = serialByte0 + serialByte1 + serialByte2
				+ serialByte3;
		// Matching is by MAC address, so repeated advertisements from one device update its RSSI
		// and never add a duplicate. In IoT mode, a record that fails the check still reaches this
		// loop and updates an already-listed device.
		for (int i = 0; i < deviceList.size(); i++) {
			if (deviceList.get(i).getDevice().getAddress()
					.equals(device.getAddress())) {
				deviceList.get(i).setRssi(rssi);
				isAdd = true;

				/**
				 * 如果圖片尚未被取值
				 * */
				if (deviceList.get(i).getImage() == null
						|| deviceList.get(i).getImage() == "") {
					bluetoothutil.findTreadmilDB(model, (serialResult + ""),
							deviceList.get(i));
				}
			}
		}
		if (!isAdd && isMyDevice == true) {
			Log.e("device.name = ", "device.name = " + device.getName());
			Log.e("device.adress = ", "device.adress = " + device.getAddress());
			TreadmillInfoModel treadmillInfoModel = new TreadmillInfoModel(
					device, model, rssi);
			/** 序列号 */
			treadmillInfoModel.setSerial(serialResult + "");
			deviceList.add(treadmillInfoModel);
			bluetoothutil.findTreadmilDB(model, (serialResult + ""),
					treadmillInfoModel);
			
		}
	}

	public ArrayList<TreadmillInfoModel> getDeviceList() {
		return deviceList;
	}

	// 回傳指定藍芽設備的類型，並記錄其型號、序號
	public int getType(String address) {
		int out = 0;
		for (int i = 0; i < deviceList.size(); i++) {
			if (deviceList.get(i).getDevice().getAddress().equals(address)) {
				// Dividing by 268435456 (2^28) keeps the top four bits of the 32-bit model, so
				// 268435457 gives 1. An address that is not listed returns 0 and leaves
				// BLEUtility's fields unchanged.
				out = (int) (Long.valueOf(deviceList.get(i).getModel()) / 268435456);

				BLEUtility.MODEL = deviceList.get(i).getModel();
				BLEUtility.SERIAL = deviceList.get(i).getSerial();
			}
		}
		return out;
	}
	
	/**
	 * Once the list is emptied, the next advertisement from each device adds it again and triggers
	 * a new lookup.
	 */
	public void clear(){
		deviceList.clear();
	}
}
