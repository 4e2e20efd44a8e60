// Plain stand-in for the StartApp ad SDK: there is no ad network here. No ad is shown; showAd with
// a listener tells it at once that an ad was displayed and then hidden.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static boolean showAd(Context context) {
        return false;
    }

    public void loadAd() {
    }

    public boolean showAd() {
        return false;
    }

    public boolean showAd(AdDisplayListener listener) {
        listener.adDisplayed(this);
        listener.adHidden(this);
        return true;
    }
}
