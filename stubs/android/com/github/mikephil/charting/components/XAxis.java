// Stand-in for the MPAndroidChart library (com.github.PhilJay:MPAndroidChart), which cannot be had
// here. Only the members the app calls; it holds values only.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
