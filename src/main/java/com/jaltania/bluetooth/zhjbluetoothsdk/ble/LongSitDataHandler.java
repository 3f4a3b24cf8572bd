package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.LongSit;

/** 86 05 00 on start end days interval/5, as CmdHelper.buildLongSit writes it; day k is bit k+1. */
public class LongSitDataHandler {
    public Object parseLongSit(byte[] data) {
        LongSit longSit = new LongSit();
        longSit.setOnOff(data[3] == 1);
        longSit.setStartHour(data[4] & 0xFF);
        longSit.setEndHour(data[5] & 0xFF);
        // Bit 0 of the days byte is skipped; bits 1..7 fill weeks[0..6].
        byte[] bits = ByteDataConvertUtil.byteToBits(data[6] & 0xFF);
        boolean[] weeks = new boolean[7];
        for (int k = 0; k < 7; k++) weeks[k] = bits[k + 1] == 1;
        longSit.setWeeks(weeks);
        // A byte of 12 gives 60 minutes, since the watch keeps the interval in 5-minute steps.
        longSit.setInterval((data[7] & 0xFF) * 5);
        return longSit;
    }
}
