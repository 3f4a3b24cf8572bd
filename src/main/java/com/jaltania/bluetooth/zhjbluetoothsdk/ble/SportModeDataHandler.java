package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.SportModeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * AF 10 00 02 with the four bitmaps CmdHelper.buildSportModes writes from byte 4: sport type t is
 * bit t % 8 of byte 4 + t / 8, except type 25, which sits one bit higher.
 */
public class SportModeDataHandler {
    /**
     * Only these types are reported, and the result list keeps this order.
     */
    private static final int[] TYPES = {0, 1, 3, 4, 6, 7, 8, 12, 13, 16, 18, 19, 20, 21, 22, 23, 25};

    public Object parseSportMode(byte[] data) {
        List<SportModeBean> modes = new ArrayList<>();
        for (int type : TYPES) {
            // Type 25 reads bit 26, which is bit 2 of byte 7.
            int bit = type == 25 ? 26 : type;
            modes.add(new SportModeBean(type, ((data[4 + bit / 8] >> (bit % 8)) & 1) == 1));
        }
        return modes;
    }
}
