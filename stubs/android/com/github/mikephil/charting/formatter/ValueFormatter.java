// Stand-in for MPAndroidChart's ValueFormatter (library not served here): only the members this app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;

import java.math.BigDecimal;

/** Turns chart values into label text; subclasses override the methods they need. */
public abstract class ValueFormatter {

    /** Plain number text without trailing zeros: 3.0 gives "3", 2.50 gives "2.5". */
    public String getFormattedValue(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        // MPAndroidChart returns String.valueOf(value), so 3.0 gives "3.0" there, not "3".
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getBarLabel(BarEntry barEntry) {
        return barEntry == null ? "" : getFormattedValue(barEntry.getY());
    }

    public String getBarStackedLabel(float value, BarEntry stackedEntry) {
        return getFormattedValue(value);
    }
}
