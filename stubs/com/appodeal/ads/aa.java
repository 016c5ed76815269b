/* Stand-in for an internal of the Appodeal SDK (not served by any registry here), written from what com.appodeal.ads.a.k calls: b() is the SDK's refresh after a change of segment; with no ad service here it does nothing. */
package com.appodeal.ads;

public class aa {
    public static void b() {
    }
}
