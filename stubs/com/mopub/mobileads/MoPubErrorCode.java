/* Stand-in for the MoPub SDK (not served by any registry here; the ad service is not rebuilt). */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL, NETWORK_FAILURE
}
