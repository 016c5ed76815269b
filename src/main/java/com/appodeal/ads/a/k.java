/*
 * Keeps the currently matched ad segment in static state. It picks the segment by testing a stored
 * JSON array of segments against the device context, and the first entry whose conditions pass
 * wins. A callback registered with h when the class loads re-runs that evaluation whenever h
 * invokes it. When b(Context) finds the match has changed, it calls aa.b() and then every
 * registered listener in the order they were added. a() creates a segment from empty JSON on
 * demand when none is set.
 */
package com.appodeal.ads.a;

import android.content.Context;

import com.appodeal.ads.AdType;
import com.appodeal.ads.aa;
import com.appodeal.ads.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class k {
    /**
     * Listeners are appended by a(a) and never removed by this class. The capacity is just the
     * number of ad types.
     */
    private static List<a> c = new ArrayList<>(AdType.values().length);
    /**
     * Holds the last non-empty array passed to a(Context, JSONArray), so that b(Context) can
     * evaluate it again later.
     */
    static JSONArray b;
    /**
     * The current matched segment; null means the default segment is in effect.
     */
    static i a;

    public interface a {
        void a();
    }

    private static h.a d = new h.a() {
        @Override
        public void a(Context context, String jsonContent) {
            // The JSON content is ignored, and only the stored segments array is evaluated again.
            k.b(context);
        }
    };

    static {
        // Runs once when the class loads, so h can call back as soon as k is first touched.
        h.a(d);
    }

    public static i a() {
        if (a == null) {
            a = new i(new JSONObject());
        }

        return a;
    }

    /**
     * Does nothing until a segments array has been stored.
     */
    public static void a(Context context) {
        if (b != null) {
            b(context);
        }
    }

    public static void a(Context context, JSONArray segmentsArray) {
        // A null or empty array leaves both the stored array and the current segment unchanged.
        if (segmentsArray == null || segmentsArray.length() == 0) {
            return;
        }

        k.b = segmentsArray;

        // Unlike b(Context), this path updates the segment but does not notify listeners.
        i matchedSegment = b(context, segmentsArray);
        if (matchedSegment == null) {
            c();
        } else if (matchedSegment.b() != a().b()) {
            try {
                // If a() throws, the exception is logged and the segment is still set just below.
                matchedSegment.a();
            } catch (JSONException e) {
                Log.log(e);
            }
            a(matchedSegment);
        }
    }

    public static void a(i segment) {
        k.a = segment;

        i.a segmentInfo = segment.c();
        Log.log(
                "Segment",
                "Set",
                (segmentInfo != null && segmentInfo.a_4 != null) ?
                        String.format("matched segment #%s: %s", segment.b(), segmentInfo.a_4) :
                        String.format("matched segment #%s", segment.b())
        );
    }

    public static void a(a listener) {
        k.c.add(listener);
    }

    // Returns the first segment whose conditions match, or null
    static i b(Context context, JSONArray segmentsArray) {
        for (int i = 0; i < segmentsArray.length(); ++i) {
            try {
                i segment = new i(segmentsArray.getJSONObject(i));
                // A segment whose JSON fails to parse or evaluate is logged and skipped, so one
                // bad entry does not stop the search.
                if (h.a(context, segment.b, segment.c)) {
                    return segment;
                }
            } catch (Exception e) {
                Log.log(e);
            }
        }

        return null;
    }

    // Re-evaluates the stored segments and notifies listeners when the match changes
    static void b(Context context) {
        if (context == null) {
            return;
        }

        try {
            i matchedSegment = null;
            if (b != null) {
                matchedSegment = k.b(context, b);
            }

            if (matchedSegment == null) {
                // The id is captured before c() clears a; it is -1 when no segment was set.
                long segmentId = k.a == null ? -1L : k.a.b();

                k.c();

                // The previous segment was already absent or had id -1, so nothing changed and
                // listeners are not told.
                if (segmentId == -1) {
                    return;
                }
            } else {
                // The same segment id still matches, so no listener is notified.
                if (k.a != null && matchedSegment.b() == k.a.b()) {
                    return;
                }

                matchedSegment.a();
                k.a(matchedSegment);
            }
            // Reached only when the matched segment actually changed.
            d();
        } catch (Exception e) {
            Log.log(e);
        }
    }

    static boolean b() {
        return a().b() == -1;
    }

    public static void c() {
        a = null;

        // f.a is cleared together with the segment, so nothing from it outlives a reset.
        f.a.clear();

        Log.log("Segment", "Set", "matched default segment");
    }

    private static void d() {
        // aa.b() runs before any listener.
        aa.b();
        for (a listener : c) {
            listener.a();
        }
    }
}
