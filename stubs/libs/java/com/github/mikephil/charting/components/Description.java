// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here.
// The chart's description label; the stand-in chart draws no description, it only keeps the flag.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
