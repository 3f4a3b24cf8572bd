package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Alarm;

import java.util.ArrayList;
import java.util.List;

/**
 * The alarm list the watch reports, 85 20 00 in the layout CmdHelper.buildAlarms writes: 4 bytes an
 * alarm (flags, hour, minute, type), unused slots all 0xFF. In the flags bit 0 is on/off and bits
 * 1..7 repeat Monday..Sunday.
 */
public class AlarmDataHandler {
    private final SyncBuffer buffer = new SyncBuffer();

    /**
     * Sizes the frame from the first piece and stores it; the alarms are returned only by
     * handleSyncData.
     */
    public void startSync(byte[] data) {
        buffer.start(data);
    }

    public HandlerBleDataResult handleSyncData(byte[] data) {
        HandlerBleDataResult result = new HandlerBleDataResult();
        if (!buffer.add(data)) {
            result.hasNext = true;
            return result;
        }
        byte[] f = buffer.frame();
        List<Alarm> alarms = new ArrayList<>();
        // Slots of 4 bytes start after the 3-byte header. The i + 4 < length test keeps the
        // frame's last byte out of every slot.
        for (int i = 3; i + 4 < f.length; i += 4) {
            // Empty slots are 0xFF, which reads as 255 here, so an hour above 23 marks a slot to
            // skip.
            if ((f[i + 1] & 0xFF) > 23) continue;
            byte[] bits = ByteDataConvertUtil.byteToBits(f[i] & 0xFF);
            Alarm alarm = new Alarm();
            alarm.setOn_off(bits[0] == 1);
            boolean[] week = new boolean[7];
            for (int d = 0; d < 7; d++) week[d] = bits[d + 1] == 1;
            alarm.setWeekRepeat(week);
            // Past the check, the hour byte is 0..23, so storing the signed byte gives the same
            // value.
            alarm.setAlarmHour(f[i + 1]);
            alarm.setAlarmMinute(f[i + 2]);
            alarm.setAlarmType(f[i + 3]);
            alarms.add(alarm);
        }
        BaseDataHandler.commandState = 0;
        result.isComplete = true;
        result.data = alarms;
        return result;
    }
}
