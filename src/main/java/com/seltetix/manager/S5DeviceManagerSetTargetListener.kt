/*
 * Turns a BLE write result into one optional completion call that fires on both success and
 * failure.
 */
package com.seltetix.manager

import com.jaltania.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException

class S5DeviceManagerSetTargetListener(
  private val completion: (() -> Unit)?
) : OnLeWriteCharacteristicListener() {

  override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
      completion?.invoke()
  }

  /**
   * The WriteBleException is discarded, so failure looks the same as success to the caller.
   */
  override fun onFailed(e: WriteBleException) {
      completion?.invoke()
  }
}
