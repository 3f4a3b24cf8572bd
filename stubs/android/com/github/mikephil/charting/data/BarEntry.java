// Stand-in for MPAndroidChart's BarEntry (library not served here): only the members this app calls.
package com.github.mikephil.charting.data;

/** A bar value; a stacked bar keeps its segment values and reports their sum as y. */
public class BarEntry extends Entry {
    private final float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
        yVals = null;
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        yVals = vals;
    }

    /** The stack segment values, or null for a plain bar. */
    public float[] getYVals() {
        return yVals;
    }

    private static float sum(float[] vals) {
        float total = 0f;
        for (float v : vals) {
            total += v;
        }
        return total;
    }
}
