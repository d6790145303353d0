// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The slices of a pie chart with their colours (grey unless set). */
public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<PieEntry> getEntries() { return entries; }

    public String getLabel() { return label; }

    public void setColors(List<Integer> colors) { this.colors = colors; }

    /** The colour of slice i (the colours repeat). */
    public int getColor(int i) { return colors.isEmpty() ? 0xFF888888 : colors.get(i % colors.size()); }
}
