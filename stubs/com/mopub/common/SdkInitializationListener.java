/* Stand-in for the MoPub SDK (not served by any registry here; the ad service is not rebuilt). */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
