package com.lib.bluetooth.dataparse;

import com.lib.bluetooth.bean.BuleToothDataModel;

import java.util.List;

/**
 * Common contract for device protocols: parse incoming frames, build the status request, send user
 * info and request device info.
 */
public abstract class BlueToothPresenter {

    public abstract void processReadData(byte[] data, int len, List<BuleToothDataModel> dataList);

    public abstract byte[] getStatus();

    /**
     * Parameter order here differs from the override in BLETreadmill, which receives the same
     * positions as id, weight, age, gender and height.
     */
    public abstract void writeUserInfo(String age, String height, String sex, String weight, String PALevel);

    public abstract void getDeviceInfo();
}
