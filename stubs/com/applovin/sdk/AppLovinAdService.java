// Plain stand-in for the AppLovin ad SDK's ad service: every load fails, as there is no ad network here.
package com.applovin.sdk;

public class AppLovinAdService {
    public static final int NO_NETWORK = -1;

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        listener.failedToReceiveAd(NO_NETWORK);
    }
}
