// Stand-in for MPAndroidChart's Entry (library not served here): only the members this app calls.
package com.github.mikephil.charting.data;

/** One chart value at position x, with an optional object attached by the app. */
public class Entry {
    private final float x;
    private final float y;
    private Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
