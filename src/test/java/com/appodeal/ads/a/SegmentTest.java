/*
 * Tests which segment k applies from a JSON array and what reaches f.a. Each entry comes from
 * segment(), which gives one condition and an interval equal to its id. The JSON goes in through
 * k.a(context, array), and the result is read back through k.a().b(), f.a and a counter listener
 * given to k.a. Because k keeps static fields, defaultSegment resets them before every test.
 */
package com.appodeal.ads.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SegmentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds one entry with id, name "s" + id, one condition and an interval equal to the id. For
     * example, segment(2, "package", "x") gives id 2, name "s2" and interval 2. The value is
     * always quoted, so min_sdk 1 is sent as the string "1".
     */
    private static String segment(int id, String fact, Object value) {
        return "{\"id\":" + id + ",\"name\":\"s" + id + "\",\"conditions\":[{\"fact\":\"" + fact + "\",\"value\":\""
                + value + "\"}],\"settings\":{\"interval\":" + id + "}}";
    }

    /**
     * k.b is static, so without this reset a segment applied in one test would carry over to the
     * next.
     */
    @Before
    public void defaultSegment() {
        k.c();
        k.b = null;
    }

    @Test
    public void theFirstMatchingSegmentIsApplied() throws Exception {
        // Entry 1 fails on package, entry 2 matches, and entry 3 (min_sdk 1) would match too, so
        // expecting 2 shows that order picks the winner.
        k.a(context, new JSONArray("[" + segment(1, "package", "com.other") + "," + segment(2, "package", context.getPackageName())
                + "," + segment(3, "min_sdk", 1) + "]"));
        assertEquals(2, k.a().b());
        assertEquals(2, f.a.get("interval"));
    }

    @Test
    public void withNoMatchTheDefaultSegmentReturnsAndItsSettingsGo() throws Exception {
        k.a(context, new JSONArray("[" + segment(3, "min_sdk", 1) + "]"));
        // Once no entry matches, the id goes back to -1 and the interval that segment 3 set must
        // not stay behind.
        k.a(context, new JSONArray("[" + segment(4, "min_sdk", 99) + "]"));
        assertEquals(-1, k.a().b());
        assertTrue(f.a.isEmpty());
    }

    @Test
    public void listenersHearOfAChangedMatchOnly() throws Exception {
        int[] told = {0};
        k.a(() -> told[0]++);
        k.a(context, new JSONArray("[" + segment(5, "package", context.getPackageName()) + "]"));
        // Re-checking with the same context keeps segment 5, so the listener must stay silent.
        k.a(context);
        assertEquals(0, told[0]);
        Context otherApp = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "com.other";
            }
        };
        // A different package makes segment 5 fail, so the match changes to the default and the
        // listener fires exactly once; a second identical check at 64 changes nothing.
        k.a(otherApp);
        assertEquals(1, told[0]);
        assertEquals(-1, k.a().b());
        k.a(otherApp);
        assertEquals(1, told[0]);
    }

    @Test
    public void aMalformedEntryIsSkipped() throws Exception {
        // A bare string and an unknown fact must not stop the scan, so id 7 still wins.
        k.a(context, new JSONArray("[\"not a segment\"," + segment(6, "colour", "blue") + "," + segment(7, "min_sdk", 21) + "]"));
        assertEquals(7, k.a().b());
    }
}
