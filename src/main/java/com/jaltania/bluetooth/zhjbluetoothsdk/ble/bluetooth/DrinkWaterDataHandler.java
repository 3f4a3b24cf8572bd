/*
 * Decodes the watch's drink-water reply into a DrinkWaterBean. startSync starts a SyncBuffer with
 * a packet, and handleSyncData adds packets to it. Until the buffer holds a whole frame it answers
 * hasNext; after that it reads the switch, the goal and eight reminder times.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble.bluetooth;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.DrinkWaterBean;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.DrinkWaterGoal;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BaseDataHandler;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.ByteDataConvertUtil;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.SyncBuffer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The drink-water reminder the watch reports, AE 17 00 01 in the layout CmdHelper.buildDrinkGoals
 * writes: switch (non-zero = on), a fixed byte, the goal (4 bytes LE), then 8 × (hour, minute).
 */
public class DrinkWaterDataHandler {
    private final SyncBuffer buffer = new SyncBuffer();

    public void startSync(byte[] data) {
        buffer.start(data);
    }

    public HandlerBleDataResult handleSyncData(byte[] data) {
        HandlerBleDataResult result = new HandlerBleDataResult();
        // While add returns false the frame is not whole yet, so the result carries only hasNext.
        if (!buffer.add(data)) {
            result.hasNext = true;
            return result;
        }
        byte[] f = buffer.frame();
        DrinkWaterBean bean = new DrinkWaterBean();
        bean.setSwitch(f[4] != 0);
        // Bytes 6..9 hold the goal and f[5] is skipped. Example: D0 07 00 00 reads as 0x07D0 =
        // 2000.
        bean.setWaterGoal(ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(f, 6, 10)));
        List<DrinkWaterGoal> goals = new ArrayList<>();
        // Slot i sits at f[10 + 2i] and f[11 + 2i], so slot 7 reads f[24] and f[25], and the frame
        // must hold at least 26 bytes.
        for (int i = 0; i < 8; i++) {
            DrinkWaterGoal goal = new DrinkWaterGoal();
            goal.setHour(f[10 + i * 2] & 0xFF);
            goal.setMinuter(f[11 + i * 2] & 0xFF);
            goals.add(goal);
        }
        bean.setmList(goals);
        // This shared static is reset only once a full frame is decoded, never while packets are
        // still pending.
        BaseDataHandler.commandState = 0;
        result.isComplete = true;
        result.data = bean;
        return result;
    }
}
