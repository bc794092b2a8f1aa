/*
 * Reports whether the device has an active network that is both available and connected.
 */
package com.bridevia.sipacademy.HelperClasses;

import android.content.Context;
import android.net.ConnectivityManager;

public class CheckInternetConnection {
  public static boolean isNetwork(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network, for example with no connection at all, yields false before the other
    // checks run.
    return cm.getActiveNetworkInfo() != null
        && cm.getActiveNetworkInfo().isAvailable()
        && cm.getActiveNetworkInfo().isConnected();
  }
}
