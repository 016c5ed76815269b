/* Stand-in for Google Mobile Ads (not served by any registry here; the ad service is not rebuilt). */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
