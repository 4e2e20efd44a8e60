// Plain stand-in for the AppLovin ad SDK's AppLovinAd.
package com.applovin.sdk;

public interface AppLovinAd {
}
