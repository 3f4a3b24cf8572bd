/*
 * Takes a bitmap, or decodes one from a resource, and scales it to an exact width and height.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Scales a watch-face picture to the watch's screen size. */
public class BitmapBuilder {
    public static Bitmap getBitmap(Resources res, int resId, int width, int height) {
        return getBitmap(BitmapFactory.decodeResource(res, resId), width, height);
    }

    public static Bitmap getBitmap(Bitmap bitmap, int width, int height) {
        // Stretches to the exact size without keeping the aspect ratio; true asks for bilinear
        // filtering.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
