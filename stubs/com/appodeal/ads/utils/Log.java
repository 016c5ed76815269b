/* Stand-in for an internal of the Appodeal SDK (not served by any registry here), written from what com.appodeal.ads.a.k calls: the SDK's log, written through android.util.Log. */
package com.appodeal.ads.utils;

public class Log {
    private static final String TAG = "Appodeal";

    public static void log(Throwable throwable) {
        android.util.Log.w(TAG, throwable);
    }

    public static void log(String key, String event, String message) {
        android.util.Log.d(TAG, key + " " + event + ": " + message);
    }
}
