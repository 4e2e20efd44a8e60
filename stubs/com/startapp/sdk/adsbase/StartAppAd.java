// Plain stand-in for the StartApp ad SDK: there is no ad network here. No ad is shown; loadAd readies
// one ad that the next show uses up, and showAd with a listener tells it at once that the ad was
// displayed and then hidden, or that none was displayed when none was ready.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd extends Ad {
    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static boolean showAd(Context context) {
        return false;
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean showAd() {
        boolean shown = loaded;
        loaded = false;
        return shown;
    }

    public boolean showAd(AdDisplayListener listener) {
        if (!showAd()) {
            listener.adNotDisplayed(this);
            return false;
        }
        listener.adDisplayed(this);
        listener.adHidden(this);
        return true;
    }
}
