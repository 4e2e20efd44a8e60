// Plain stand-in for the AppLovin ad SDK's AppLovinAdSize.
package com.applovin.sdk;

public enum AppLovinAdSize {
    INTERSTITIAL
}
