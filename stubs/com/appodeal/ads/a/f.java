/* Stand-in for an internal of the Appodeal SDK (not served by any registry here), written from what com.appodeal.ads.a.k calls: a holds the settings of the segment applied last; k.c() clears them. */
package com.appodeal.ads.a;

import java.util.HashMap;
import java.util.Map;

public class f {
    public static final Map<String, Object> a = new HashMap<>();
}
