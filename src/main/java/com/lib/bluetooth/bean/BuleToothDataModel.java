package com.lib.bluetooth.bean;

/**
 * One queued outgoing command: the unframed payload and how many times it has been written.
 */
public class BuleToothDataModel {
	private final byte[] data;
	private int sendCount;

	public BuleToothDataModel(byte[] data) {
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}

	public int getSendCount() {
		return sendCount;
	}

	public void addSendCount() {
		// Counted on each write. The service drops the command once this reaches 3.
		sendCount++;
	}
}
