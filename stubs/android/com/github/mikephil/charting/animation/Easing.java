// Stand-in for MPAndroidChart's Easing (library not served here): only the members this app calls.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {

    /** Maps animation progress (0..1) to eased progress. */
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Exponential ease-in: starts slowly and speeds up towards the end. */
    public static final EasingFunction EaseInExpo =
            t -> t == 0f ? 0f : (float) Math.pow(2.0, 10.0 * (t - 1f));

    private Easing() {
    }
}
