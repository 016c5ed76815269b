/*
 * Stand-in for an internal of the Appodeal SDK (not served by any registry here), written from what com.appodeal.ads.a.k calls: one segment.
 * A segment is a JSON object: "id" (a number), "name", "conditions" (an array of
 * {"fact": ..., "value": ...}, see h), "match" ("all", the default, or "any") and "settings" (an
 * object whose entries a() applies). A segment built from an empty object is the default one, id -1.
 */
package com.appodeal.ads.a;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class i {
    /** The conditions, handed to h. */
    final JSONArray b;
    /** True when one condition is enough ("match": "any"), false when all must hold. */
    final boolean c;
    private final long id;
    private final JSONObject settings;
    private final a info = new a();

    public i(JSONObject segment) {
        id = segment.optLong("id", -1);
        JSONArray conditions = segment.optJSONArray("conditions");
        b = conditions == null ? new JSONArray() : conditions;
        c = "any".equals(segment.optString("match"));
        settings = segment.optJSONObject("settings");
        info.a_4 = segment.optString("name", null);
    }

    public long b() {
        return id;
    }

    public a c() {
        return info;
    }

    /** Applies this segment: its settings replace those of the one applied before. */
    public void a() throws JSONException {
        f.a.clear();
        if (settings == null) return;
        for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
            String key = keys.next();
            f.a.put(key, settings.get(key));
        }
    }

    public static class a {
        public String a_4;
    }
}
