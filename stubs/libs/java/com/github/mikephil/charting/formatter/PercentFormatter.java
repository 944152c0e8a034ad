// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here.
// Formats a slice value as a percentage with one decimal, e.g. 60 -> "60.0 %".
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
