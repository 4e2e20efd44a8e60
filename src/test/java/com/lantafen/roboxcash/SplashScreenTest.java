/*
 * Checks where launch ends depending on the network. With the default network state, or with wifi
 * connected and no mobile network, the VPN warning dialog shows. With wifi disconnected as well,
 * the network alert shows instead.
 */
package com.lantafen.roboxcash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void startEndsOnVpnWarningOrNetworkAlert() throws Exception {
        // The expected title and message, joined in the form Start.screenReached returns.
        String warning = "dialog: Warning... - If you want to use this app,you have to use VPN service."
                + "Connect with US,UK or Canada as a VPN server";
        // no tun0 here: the VPN warning
        assertEquals(warning, Start.screenReached());

        // a wifi-only tablet has no mobile network: wifi up gives the warning, wifi down the alert
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the mobile network leaves wifi as the only network the splash can find.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        NetworkInfo.State[] wifi = {NetworkInfo.State.CONNECTED, NetworkInfo.State.DISCONNECTED};
        String[] reached = {warning, "dialog: Network Alert - Make sure you connected to Internet ."};
        // wifi and reached are parallel: connected wifi expects the warning, disconnected wifi
        // expects the alert.
        for (int i = 0; i < wifi.length; i++) {
            shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                    null, ConnectivityManager.TYPE_WIFI, 0, true, wifi[i]));
            assertEquals(reached[i], Start.screenReached());
        }
    }
}
