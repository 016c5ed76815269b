/* Stand-in for Google Mobile Ads (not served by any registry here; the ad service is not rebuilt): the adapter class that names the AdMob network extras. */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
