// Stand-in for MPAndroidChart's BarDataSet (library not served here): only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The bar entries of one series and how they look; stack segment k uses colour k (cycling). */
public class BarDataSet {
    private final List<BarEntry> entries;
    private List<Integer> colors = new ArrayList<>(Collections.singletonList(Color.DKGRAY));
    private boolean drawValues = true;
    private int valueTextColor = Color.BLACK;
    private int highLightAlpha = 120;
    private ValueFormatter valueFormatter;

    /** The label is only shown by a legend, which this stand-in does not draw. */
    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<BarEntry>();
    }

    public int getEntryCount() {
        return entries.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public int getColor() {
        return colors.get(0);
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setColor(int color) {
        colors = new ArrayList<>(Collections.singletonList(color));
    }

    public List<Integer> getColors() {
        return colors;
    }

    /**
     * A null or empty list is ignored here, while MPAndroidChart's setColors stores the list as
     * given.
     */
    public void setColors(List<Integer> colors) {
        if (colors != null && !colors.isEmpty()) {
            this.colors = new ArrayList<>(colors);
        }
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
