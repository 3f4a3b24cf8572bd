package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.TempInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Temperature replies, AC .. 00 k: k 0 is a reading (wrist, forehead: 2 bytes LE each, hundredths
 * of a degree), 1 a day of history (year LE, month, day, interval, then one 2-byte reading a slot),
 * 5 the warning setting (switch, temperature LE), 6 the state of a manual measurement.
 */
public class TempDataHandler {
    private final SyncBuffer buffer = new SyncBuffer();

    private static HandlerBleDataResult complete(Object data) {
        HandlerBleDataResult result = new HandlerBleDataResult();
        result.isComplete = true;
        result.data = data;
        return result;
    }

    private static int le16(byte[] data, int from) {
        return ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(data, from, from + 2));
    }

    public HandlerBleDataResult parseTemp(byte[] data) {
        TempInfo info = new TempInfo();
        // Both readings follow the 4-byte header that ends with k; 3650 means 36.50 °C.
        info.tmpHandler = le16(data, 4);
        info.tmpForehead = le16(data, 6);
        return complete(info);
    }

    public HandlerBleDataResult parseTempState(byte[] data) {
        // Byte 4 is the state of the manual measurement, masked to 0..255.
        return complete(data[4] & 0xFF);
    }

    public HandlerBleDataResult parseTempResponse(byte[] data) {
        // Returns {switch, temperature}; the switch byte is kept as a signed value.
        return complete(new int[]{data[4], le16(data, 5)});
    }

    /**
     * Sizes the frame from the first history piece; the readings come back only from
     * handleSyncData.
     */
    public void startSync(byte[] data) {
        buffer.start(data);
    }

    /** Completes with the day's readings, one Integer a slot. */
    public HandlerBleDataResult handleSyncData(byte[] data) {
        if (!buffer.add(data)) {
            HandlerBleDataResult result = new HandlerBleDataResult();
            result.hasNext = true;
            return result;
        }
        byte[] f = buffer.frame();
        List<Integer> temps = new ArrayList<>();
        // Readings start at byte 9, after the header, year, month, day and interval bytes. The
        // frame's last byte is never read as a reading.
        for (int i = 9; i + 2 < f.length; i += 2) temps.add(le16(f, i));
        // Cleared only once the whole day has arrived.
        BaseDataHandler.commandState = 0;
        return complete(temps);
    }
}
