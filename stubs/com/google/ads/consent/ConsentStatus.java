/* Stand-in for the Google consent library (not served by any registry here; no consent service here). */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
