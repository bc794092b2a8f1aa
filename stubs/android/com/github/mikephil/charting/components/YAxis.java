// Stand-in for the MPAndroidChart library (com.github.PhilJay:MPAndroidChart), which cannot be had
// here. Only the members the app calls; it holds values only.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private boolean enabled = true, forceLabels;
    private float spaceTop;
    private int labelCount;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSpaceTop(float spaceTop) {
        this.spaceTop = spaceTop;
    }

    public void setLabelCount(int labelCount, boolean forceLabels) {
        this.labelCount = labelCount;
        this.forceLabels = forceLabels;
    }
}
