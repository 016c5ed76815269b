/* Stand-in for Facebook Audience Network (not served by any registry here; the ad service is not rebuilt). */
package com.facebook.ads;

public class AdSettings {
    public static void setDebugBuild(boolean debugBuild) {
    }
}
