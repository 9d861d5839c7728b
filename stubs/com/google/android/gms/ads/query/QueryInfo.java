package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Google Mobile Ads query API (an ad service that can't be had here). The query
 * encodes the app, the ad format and the request; the answer comes later, on the main thread.
 */
public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public static void generate(Context context, AdFormat adFormat, AdRequest adRequest,
            QueryInfoGenerationCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (context == null) {
            main.post(() -> callback.onFailure("Context is null"));
            return;
        }
        // The query is made here from the package name, format and request id; the Google Mobile
        // Ads SDK generates it itself.
        String plain = context.getPackageName() + "|" + adFormat + "|" + adRequest;
        QueryInfo info = new QueryInfo(Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8),
                Base64.NO_WRAP));
        main.post(() -> callback.onSuccess(info));
    }
}
