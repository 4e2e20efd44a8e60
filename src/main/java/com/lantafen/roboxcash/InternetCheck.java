/*
 * Reports whether the device has a mobile or Wi-Fi network that is connected or still connecting,
 * by reading each network type's state from the connectivity service; a missing network reads as
 * UNKNOWN, so it never counts as online.
 */
package com.lantafen.roboxcash;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetCheck {

    public boolean isInternetOn(Context cntx) {

        ConnectivityManager connec = (ConnectivityManager) cntx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each comparison calls state again, so the connectivity service is queried anew for every
        // check.
        if (state(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED ||
                state(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING ||
                state(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING ||
                state(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED)
            return true;
        else if (state(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED ||
                state(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED)
            return false;

        // Every other outcome, including both networks reading UNKNOWN, is also false.
        return false;
    }

    // a device without mobile radio (or without wifi) has no info for that network
    private NetworkInfo.State state(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

}
