package com.jaltania.bluetooth.zhjbluetoothsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.UserBean;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleSdkWrapper;

/** Keeps the bound watch and the user's body data in the SDK's own preferences. */
public class SPHelper {
    private static final String NAME = "zhj_ble_sdk";

    private static SharedPreferences prefs(Context context) {
        // A private file kept apart from the app's own preferences.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveBLEDevice(Context context, BLEDevice device) {
        SharedPreferences.Editor e = prefs(context).edit();
        if (device == null) {
            // A null device unbinds by removing both keys.
            e.remove("address").remove("name");
        } else {
            e.putString("address", device.mDeviceAddress).putString("name", device.mDeviceName);
        }
        // apply writes to disk in the background, but reads right after already see the new
        // values.
        e.apply();
    }

    /** The bound watch, or null when none is bound. */
    public static BLEDevice getBindBLEDevice(Context context) {
        SharedPreferences p = prefs(context);
        String address = p.getString("address", null);
        // The address alone marks a bound watch; the name may still be null.
        if (address == null) return null;
        BLEDevice device = new BLEDevice();
        device.mDeviceAddress = address;
        device.mDeviceName = p.getString("name", null);
        return device;
    }

    /** Needs the context given to BleSdkWrapper.init (BluetoothLe.init passes it on). */
    public static void saveUser(UserBean user) {
        prefs(BleSdkWrapper.getmContext()).edit().putInt("gender", user.getGender()).putInt("age", user.getAge())
                .putInt("height", user.getHeight()).putInt("weight", user.getWeight()).apply();
    }

    /** The saved user, or null before one is saved. */
    public static UserBean getUser() {
        Context context = BleSdkWrapper.getmContext();
        // Weight is saved together with the other three values, so its presence means a full user.
        // Returns null before init has given a context.
        if (context == null || !prefs(context).contains("weight")) return null;
        SharedPreferences p = prefs(context);
        UserBean user = new UserBean();
        user.setGender(p.getInt("gender", 0));
        user.setAge(p.getInt("age", 0));
        user.setHeight(p.getInt("height", 0));
        user.setWeight(p.getInt("weight", 0));
        return user;
    }
}
