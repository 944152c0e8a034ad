// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here.
// The chart's legend: when enabled, the stand-in PieChart draws the data set's label under the pie.
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
