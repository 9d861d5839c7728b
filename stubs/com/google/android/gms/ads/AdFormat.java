/*
 * Only INTERSTITIAL and REWARDED here; the Google Mobile Ads enum also has BANNER and others.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads ad formats (an ad service that can't be had here).
 */
public enum AdFormat {
    INTERSTITIAL,
    REWARDED
}
