/*
 * Stand-in for an internal of the Appodeal SDK (not served by any registry here), written from what com.appodeal.ads.a.k calls: decides whether a segment applies to this device.
 * Each condition is {"fact": F, "value": V}: "package" holds when the app's package name is V,
 * "min_sdk" when the Android SDK level is V or more. Another fact is a malformed condition and
 * throws. A segment with no conditions applies.
 * The listeners registered here are kept; they would be told when these facts change, and nothing
 * in the app changes them.
 */
package com.appodeal.ads.a;

import android.content.Context;
import android.os.Build;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class h {
    private static final List<a> listeners = new CopyOnWriteArrayList<>();

    public interface a {
        void a(Context context, String jsonContent);
    }

    public static void a(a listener) {
        listeners.add(listener);
    }

    public static boolean a(Context context, JSONArray conditions, boolean any) throws JSONException {
        if (conditions.length() == 0) return true;
        for (int n = 0; n < conditions.length(); n++) {
            if (holds(context, conditions.getJSONObject(n)) == any) return any;
        }
        return !any;
    }

    private static boolean holds(Context context, JSONObject condition) throws JSONException {
        String fact = condition.getString("fact");
        switch (fact) {
            case "package":
                return context.getPackageName().equals(condition.getString("value"));
            case "min_sdk":
                return Build.VERSION.SDK_INT >= condition.getInt("value");
            default:
                throw new JSONException("unknown fact " + fact);
        }
    }
}
