// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Takes the place of MPAndroidChart's BarChart in layouts; it draws nothing, it keeps how it is set up. */
public class BarChart extends View {
    /** The x-axis labels (one per bar index), whether values are written on the bars, and the bar width. */
    public java.util.List<String> labels = java.util.Collections.emptyList();
    public boolean drawValues = true;
    public float barWidth = 0.85f;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
