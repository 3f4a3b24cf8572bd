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
     * The override in BLEBicycle names the same positions differently: name, height, foot, wight
     * and age.
     */
    public abstract void writeUserInfo(String id, String weight, String age, String gender, String height);

    public abstract void getDeviceInfo();
}
