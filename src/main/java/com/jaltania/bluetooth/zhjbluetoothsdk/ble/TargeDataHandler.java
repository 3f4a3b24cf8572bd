package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Goal;

import java.util.Arrays;

/**
 * 87 0E 00 in the layout CmdHelper.buildGoal writes: sleep switch and hours, then the
 * step, calorie and distance goals, each a switch and 3 bytes LE.
 */
public class TargeDataHandler {
    public Goal parseGoal(byte[] data) {
        Goal goal = new Goal();
        // The switch bytes are kept signed; only the sleep hours are masked to 0..255.
        goal.sleepstate = data[3];
        goal.goalSleep = data[4] & 0xFF;
        goal.stepstate = data[5];
        // Bytes 6..8 are little-endian, so 10 27 00 gives a step goal of 10000.
        goal.goalStep = ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(data, 6, 9));
        goal.calstate = data[9];
        goal.goalCal = ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(data, 10, 13));
        goal.distancestate = data[13];
        goal.goalDistanceKm = ByteDataConvertUtil.littleEndianToInt(Arrays.copyOfRange(data, 14, 17));
        return goal;
    }
}
