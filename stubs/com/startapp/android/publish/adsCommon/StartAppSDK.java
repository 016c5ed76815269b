/* Stand-in for the StartApp SDK (not served by any registry here; the ad service is not rebuilt). */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
