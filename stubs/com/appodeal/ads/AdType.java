/* Stand-in for an internal of the Appodeal SDK (not served by any registry here), written from what com.appodeal.ads.a.k calls: the SDK's ad types. */
package com.appodeal.ads;

public enum AdType {
    Interstitial, Video, Banner, Native
}
