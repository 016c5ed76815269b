/* Stand-in for Facebook Audience Network (not served by any registry here; the ad service is not rebuilt). */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
