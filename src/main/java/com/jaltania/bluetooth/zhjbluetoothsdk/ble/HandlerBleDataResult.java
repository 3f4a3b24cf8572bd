/*
 * Holds one parsing step's outcome: isComplete says whether parsed data is ready in data or
 * sleepItems, and hasNext whether more frames are expected. toString leaves out sleepItems.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSleepItem;

import java.util.List;

public class HandlerBleDataResult {
    public boolean isComplete;//是否完成解析
    public boolean hasNext;//是否有吓一条指令
    public Object data;
    public List<HealthSleepItem> sleepItems;


    @Override
    public String toString() {
        return "HandlerBleDataResult{" +
                "data=" + data +
                ", hasNext=" + hasNext +
                ", isComplete=" + isComplete +
                '}';
    }
}
