// Stand-in for the Fabric library (io.fabric.sdk.android), which cannot be had here.
// Only what the app calls; it starts nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}
