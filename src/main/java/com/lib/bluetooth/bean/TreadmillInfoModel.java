package com.lib.bluetooth.bean;

import android.bluetooth.BluetoothDevice;

import java.io.Serializable;

public class TreadmillInfoModel implements Serializable {
	/**
	 * Changing this id breaks reading stored instances. The BluetoothDevice is not serializable, so
	 * it is left out of the serialized form and reads back as null.
	 */
	private static final long serialVersionUID = 7002516502770748480L;
	private transient BluetoothDevice device;// 藍芽裝置
	private int rssi;// 信號強度
	private String model;// 型號
	private String image; //圖片
	private String factory; // 生產商
	/**
	 * Starts empty rather than null so callers can compare it without a null check.
	 */
	private String serial = ""; // 序列號
	private String treadmillName; // 增加自订名称

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setTreadmillName(String name) {
		this.treadmillName = name;
	}

	public String getFactory() {
		return factory;
	}

	public void setFactory(String factory) {
		this.factory = factory;
	}

	/******************
	 * 返回名稱
	 * ***********/
	public String getTreadmillName() {
		// Falls back to the advertised device name until a custom name is set; this can still be
		// null when the device advertises none.
		if (treadmillName == null) {
			return device.getName();
		} else {
			return treadmillName;
		}
	}

	/******************
	 * 設定名稱
	 * ***********/
	public void setName(String name) {
		// Same field as setTreadmillName; both setters are kept interchangeable.
		this.treadmillName = name;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	// 設定藍芽物件
	public TreadmillInfoModel(BluetoothDevice d, String m, int r) {
		device = d;
		model = m;
		rssi = r;
	}

	public int getRssi() {
		return rssi;
	}

	public void setRssi(int rssi) {
		this.rssi = rssi;
	}

	public BluetoothDevice getDevice() {
		return device;
	}

	public void setDevice(BluetoothDevice device) {
		this.device = device;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

}
