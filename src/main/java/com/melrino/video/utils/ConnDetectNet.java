/*
 * Reports whether the device has a usable network by asking ConnectivityManager for the active
 * network's NetworkInfo; a missing service and having no active network both count as offline.
 */
package com.melrino.video.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnDetectNet {
    private final Context context;

    public ConnDetectNet(Context context) {
        this.context = context;
    }

    /**
     * true when the active network is connected or connecting.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }
}
