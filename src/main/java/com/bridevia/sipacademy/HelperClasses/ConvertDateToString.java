package com.bridevia.sipacademy.HelperClasses;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats picked dates. Months are passed 1-based (January = 1), as the pickers' callers add 1.
 * Shown and request dates are dd/MM/yyyy, the form the screens parse back; the attendance lookup
 * sends its date as yyyy-MM-dd.
 */
public class ConvertDateToString {

    public String convertDateToString(int year, int month, int day) {
        return String.format(Locale.US, "%02d/%02d/%04d", day, month, year);
    }

    public String convertEditDateToString(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    public String convertDateFormatToString(Date date) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date);
    }
}
