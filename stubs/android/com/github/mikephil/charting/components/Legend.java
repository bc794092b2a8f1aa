// Stand-in for the MPAndroidChart library (com.github.PhilJay:MPAndroidChart), which cannot be had
// here. Only the members the app calls; it holds values only.
package com.github.mikephil.charting.components;

/**
 * Stores each legend setting unchanged and exposes none; MPAndroidChart's Legend clamps text size
 * to 6–24 and converts it from dp to pixels, and its enums have more constants.
 */
public class Legend {

    public enum LegendVerticalAlignment { TOP }

    public enum LegendHorizontalAlignment { RIGHT }

    public enum LegendOrientation { HORIZONTAL }

    private LegendVerticalAlignment verticalAlignment;
    private LegendHorizontalAlignment horizontalAlignment;
    private LegendOrientation orientation;
    private boolean drawInside, wordWrapEnabled;
    private float xOffset, yOffset, yEntrySpace, textSize, formLineWidth;
    private int textColor;

    public void setVerticalAlignment(LegendVerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public void setWordWrapEnabled(boolean wordWrapEnabled) {
        this.wordWrapEnabled = wordWrapEnabled;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setYEntrySpace(float yEntrySpace) {
        this.yEntrySpace = yEntrySpace;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setFormLineWidth(float formLineWidth) {
        this.formLineWidth = formLineWidth;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
