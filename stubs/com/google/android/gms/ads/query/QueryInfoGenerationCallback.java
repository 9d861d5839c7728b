package com.google.android.gms.ads.query;

/**
 * Stand-in for the Google Mobile Ads query callback (an ad service that can't be had here).
 */
public abstract class QueryInfoGenerationCallback {
    public void onSuccess(QueryInfo queryInfo) {
    }

    public void onFailure(String errorMessage) {
    }
}
