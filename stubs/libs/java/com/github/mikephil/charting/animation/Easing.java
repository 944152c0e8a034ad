// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here.
// Easing curves for chart animations; only the one the app uses.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public enum Easing implements TimeInterpolator {
    EaseInOutQuad;

    @Override
    public float getInterpolation(float input) {
        float t = input * 2f;
        if (t < 1f) return 0.5f * t * t;
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    }
}
