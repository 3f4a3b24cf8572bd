/*
 * Turns the workout-record reply into a list of HealthSport objects. startSync takes the frame's
 * first notification and handleSyncData each later one. A SyncBuffer joins them, and each call
 * returns hasNext until the frame is whole. Then parse reads the full records and resets
 * BaseDataHandler.commandState to 0.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSport;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Workout records, A3 len 00 then 18 bytes a record: year LE, month, day, hour, minute, steps,
 * calories and distance (4 bytes LE each). A frame of length 2 means there are none.
 */
public class ActivityDataHandler {
    private final SyncBuffer buffer = new SyncBuffer();

    public HandlerBleDataResult startSync(byte[] data) {
        // An empty reply skips the buffer: a zeroed 4-byte array runs no loop pass and completes
        // with an empty list.
        if (data[1] == 0x02 && data[2] == 0) return parse(new byte[4]);
        return buffer.start(data) ? parse(buffer.frame()) : pending();
    }

    public HandlerBleDataResult handleSyncData(byte[] data, BaseDataHandler handler) {
        return buffer.add(data) ? parse(buffer.frame()) : pending();
    }

    private static HandlerBleDataResult pending() {
        HandlerBleDataResult result = new HandlerBleDataResult();
        result.hasNext = true;
        return result;
    }

    private static int le(byte[] f, int from, int n) {
        return ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(f, from, from + n));
    }

    private static HandlerBleDataResult parse(byte[] f) {
        List<HealthSport> records = new ArrayList<>();
        // A record is read only when at least one byte follows it: a 22-byte frame (3 + 18 + 1)
        // gives one record, a 21-byte frame none.
        for (int i = 3; i + 18 < f.length; i += 18) {
            HealthSport sport = new HealthSport();
            sport.setYear(le(f, i, 2));
            sport.setMonth(f[i + 2]);
            sport.setDay(f[i + 3]);
            // Hour 7 and minute 30 add (7 * 60 + 30) * 60000 = 27,000,000 ms to the day's time;
            // the bytes are signed as read.
            sport.setDate(DateUtil.getDate(sport.getYear(), f[i + 2], f[i + 3]).getTime() + (f[i + 4] * 60L + f[i + 5]) * 60000L);
            sport.setTotalStepCount(le(f, i + 6, 4));
            sport.setTotalCalory(le(f, i + 10, 4));
            sport.setTotalDistance(le(f, i + 14, 4));
            records.add(sport);
        }
        BaseDataHandler.commandState = 0;
        HandlerBleDataResult result = new HandlerBleDataResult();
        result.isComplete = true;
        result.data = records;
        return result;
    }
}
