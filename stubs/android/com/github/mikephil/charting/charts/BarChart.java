// Stand-in for MPAndroidChart's BarChart (library not served here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Draws plain bars (stacked entries as stacked segments) filling the whole view, or the no-data
 * text when there is no entry. Each whole x unit between the smallest and largest entry x gets an
 * equal slot; bar heights run from the left axis minimum (bottom) to the largest value or the
 * left axis maximum if one is set. Tapping reports the entry whose bar spans the tapped x.
 */
public class BarChart extends View {
    /**
     * The app can configure these axis, description and legend objects, but onDraw never draws
     * them. MPAndroidChart draws the axes, labels, legend and description around the bars.
     */
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private OnChartValueSelectedListener listener;

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12f * getResources().getDisplayMetrics().density);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** No animation here: the chart is simply redrawn. */
    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    /** No-op: this chart never zooms or scrolls. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** No-op: this chart never zooms or scrolls. */
    public void setPinchZoom(boolean enabled) {
    }

    /** No-op: all bars are always visible. */
    public void setVisibleXRangeMinimum(float range) {
    }

    /** No-op: bars always fit the view. */
    public void setFitBars(boolean fit) {
    }

    private boolean hasEntries() {
        return data != null && data.getEntryCount() > 0;
    }

    /** Returns {x at left edge, x at right edge, value at bottom, value at top}. */
    private float[] bounds() {
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMax = 0f;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMax = Math.max(yMax, e.getY());
            }
        }
        float half = Math.max(0.5f, data.getBarWidth() / 2f);
        float yMin = axisLeft.getAxisMinimum();
        if (!Float.isNaN(axisLeft.getAxisMaximum())) {
            yMax = axisLeft.getAxisMaximum();
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        return new float[] {xMin - half, xMax + half, yMin, yMax};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            if (noDataText != null) {
                paint.setColor(Color.BLACK);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        float[] b = bounds();
        float scaleX = getWidth() / (b[1] - b[0]);
        float scaleY = getHeight() / (b[3] - b[2]);
        float half = data.getBarWidth() / 2f;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = (e.getX() - half - b[0]) * scaleX;
                float right = (e.getX() + half - b[0]) * scaleX;
                float[] vals = e.getYVals();
                if (vals == null) {
                    vals = new float[] {e.getY()};
                }
                float base = 0f;
                for (int k = 0; k < vals.length; k++) {
                    float bottom = getHeight() - (base - b[2]) * scaleY;
                    float top = getHeight() - (base + vals[k] - b[2]) * scaleY;
                    paint.setColor(set.getColor(k));
                    canvas.drawRect(left, Math.min(top, bottom), right, Math.max(top, bottom), paint);
                    base += vals[k];
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        // Every gesture that ends on the chart counts as a tap, drags included. MPAndroidChart's
        // touch handling tells taps apart from drags and pinches.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            selectAt(event.getX(), event.getY());
        }
        return true;
    }

    private void selectAt(float px, float py) {
        if (listener == null) {
            return;
        }
        if (hasEntries() && getWidth() > 0 && getHeight() > 0) {
            float[] b = bounds();
            float x = b[0] + px / getWidth() * (b[1] - b[0]);
            float value = b[2] + (getHeight() - py) / getHeight() * (b[3] - b[2]);
            float half = data.getBarWidth() / 2f;
            for (int s = 0; s < data.getDataSetCount(); s++) {
                BarDataSet set = data.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    if (x >= e.getX() - half && x <= e.getX() + half) {
                        int stack = e.getYVals() == null ? -1 : stackIndexAt(e.getYVals(), value);
                        listener.onValueSelected(e, new Highlight(e.getX(), e.getY(), s, stack));
                        return;
                    }
                }
            }
        }
        listener.onNothingSelected();
    }

    /** The non-empty segment nearest to value (lowest on a tie), or -1 if all are empty. */
    private static int stackIndexAt(float[] vals, float value) {
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        float base = 0f;
        for (int k = 0; k < vals.length; k++) {
            float lo = Math.min(base, base + vals[k]);
            float hi = Math.max(base, base + vals[k]);
            base += vals[k];
            if (hi == lo) {
                continue;
            }
            float distance = value < lo ? lo - value : value > hi ? value - hi : 0f;
            if (distance < bestDistance) {
                best = k;
                bestDistance = distance;
            }
        }
        return best;
    }
}
