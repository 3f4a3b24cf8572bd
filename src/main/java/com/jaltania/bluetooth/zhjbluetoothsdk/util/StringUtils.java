package com.jaltania.bluetooth.zhjbluetoothsdk.util;

import java.util.Locale;

/**
 * Locale.US also fixes the decimal separator as a dot.
 */
public class StringUtils {
    /** String.format with a fixed locale, so digits stay ASCII whatever the phone's language. */
    public static String format(String format, Object... args) { return String.format(Locale.US, format, args); }
}
