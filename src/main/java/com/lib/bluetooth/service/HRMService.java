package com.lib.bluetooth.service;

/**
 * Heart-rate monitor broadcasts: the action that carries a new heart-rate value.
 */
public class HRMService {
	/**
	 * Senders and receivers must use this exact action string for an intent to match.
	 */
	public static final String HEART_RATE_VALUE = "com.lib.bluetooth.HEART_RATE_VALUE";
}
