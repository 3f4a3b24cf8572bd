// Stand-in for MPAndroidChart's BarData (library not served here): only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets shown by a bar chart; bar width is in x units. */
public class BarData {
    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /**
     * An index out of range throws here; MPAndroidChart returns null instead.
     */
    public BarDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Total number of entries over all data sets. */
    public int getEntryCount() {
        int count = 0;
        for (BarDataSet set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** Removes the data set at index; false if there is none. */
    public boolean removeDataSet(int index) {
        if (index < 0 || index >= dataSets.size()) {
            return false;
        }
        dataSets.remove(index);
        return true;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }
}
