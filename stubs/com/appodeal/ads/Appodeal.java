/* Stand-in for the Appodeal SDK (not served by any registry here; the ad service is not rebuilt): initialising with a mask that holds INTERSTITIAL loads one, reported on the main thread; a
 * show reports shown, then closed at once. */
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Appodeal {
    public static final int INTERSTITIAL = 1;

    private static InterstitialCallbacks callbacks;
    private static boolean loaded;

    public static void disableLocationPermissionCheck() {
    }

    public static void setTesting(boolean testing) {
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
        if ((adTypes & INTERSTITIAL) == 0) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (callbacks != null) callbacks.onInterstitialLoaded(false);
        });
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks interstitialCallbacks) {
        callbacks = interstitialCallbacks;
    }

    public static boolean isLoaded(int adTypes) {
        return (adTypes & INTERSTITIAL) != 0 && loaded;
    }

    public static void show(Activity activity, int adTypes) {
        loaded = false;
        if (callbacks == null) return;
        callbacks.onInterstitialShown();
        callbacks.onInterstitialClosed();
    }
}
