// Plain stand-in for the StartApp ad SDK's Ad.
package com.startapp.sdk.adsbase;

public class Ad {
}
