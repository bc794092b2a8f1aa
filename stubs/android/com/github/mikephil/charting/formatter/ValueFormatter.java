// Stand-in for the MPAndroidChart library (com.github.PhilJay:MPAndroidChart), which cannot be had
// here. Only the members the app calls; the type the formatters are handed on as.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
}
