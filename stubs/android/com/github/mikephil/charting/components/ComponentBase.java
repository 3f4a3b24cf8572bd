// Stand-in for MPAndroidChart's ComponentBase (library not served here): only the members this app calls.
package com.github.mikephil.charting.components;

/** Shared base of the chart parts that can be switched on and off. */
public abstract class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
