// Plain stand-in for the AppLovin ad SDK: there is no ad network here, so no ad ever loads.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static final AppLovinSdk instance = new AppLovinSdk();

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public AppLovinAdService getAdService() {
        return new AppLovinAdService();
    }
}
