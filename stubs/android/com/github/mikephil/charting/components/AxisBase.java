// Stand-in for the MPAndroidChart library (com.github.PhilJay:MPAndroidChart), which cannot be had
// here. Only the members the app calls; what the X and Y axes share; it holds values only.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase {

    private float granularity, axisMinimum, axisMaximum;
    private boolean granularityEnabled, centerAxisLabels, drawGridLines = true;
    private ValueFormatter valueFormatter;
    private int textColor;

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setGranularityEnabled(boolean granularityEnabled) {
        this.granularityEnabled = granularityEnabled;
    }

    public void setCenterAxisLabels(boolean centerAxisLabels) {
        this.centerAxisLabels = centerAxisLabels;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float axisMaximum) {
        this.axisMaximum = axisMaximum;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
