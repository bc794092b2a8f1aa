// Stand-in for the MPAndroidChart library (com.github.PhilJay:MPAndroidChart), which cannot be had
// here. Only the members the app calls; it holds nothing.
package com.github.mikephil.charting.formatter;

public class LargeValueFormatter extends ValueFormatter {
}
