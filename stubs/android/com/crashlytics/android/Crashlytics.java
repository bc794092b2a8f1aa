// Stand-in for the Crashlytics library (com.crashlytics.sdk.android), which cannot be had here.
// Only what the app calls; it reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
