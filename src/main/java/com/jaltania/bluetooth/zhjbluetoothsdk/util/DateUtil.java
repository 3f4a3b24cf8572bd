package com.jaltania.bluetooth.zhjbluetoothsdk.util;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /** Today as {year, month 1..12, day}. */
    public static int[] todayYearMonthDay() {
        Calendar c = Calendar.getInstance();
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    /** Local midnight of the given day; month is 1..12. */
    public static Date getDate(int year, byte month, byte day) {
        Calendar c = Calendar.getInstance();
        // Also clears the time fields, so the result is midnight rather than the current time of
        // day.
        c.clear();
        // Calendar months count from 0.
        c.set(year, month - 1, day);
        return c.getTime();
    }
}
