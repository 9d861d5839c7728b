package com.google.android.gms.ads;

import java.util.UUID;

/**
 * Stand-in for the Google Mobile Ads ad request (an ad service that can't be had here). Each
 * request carries its own id.
 */
public class AdRequest {
    private final String requestId = UUID.randomUUID().toString();

    private AdRequest() {
    }

    @Override
    public String toString() {
        return requestId;
    }

    public static class Builder {
        /**
         * This builder takes no options; the Google Mobile Ads one accepts keywords and extras.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
