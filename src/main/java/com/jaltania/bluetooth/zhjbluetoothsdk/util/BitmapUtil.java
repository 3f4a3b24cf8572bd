package com.jaltania.bluetooth.zhjbluetoothsdk.util;

import android.graphics.Bitmap;

public class BitmapUtil {
    /** The pixels as RGB565, two bytes each, low byte first, row by row: the watch's screen format. */
    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] out = new byte[pixels.length * 2];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Keeps the top 5, 6 and 5 bits of red, green and blue, and drops alpha. 0xFFFF8000
            // gives 0xFC00, written as 00 FC.
            int v = ((p >> 8) & 0xF800) | ((p >> 5) & 0x07E0) | ((p >> 3) & 0x001F);
            out[2 * i] = (byte) v;
            out[2 * i + 1] = (byte) (v >> 8);
        }
        return out;
    }
}
