package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the ironSource ad SDK's integration check (an ad service that can't be had here):
 * there are no network adapters to check.
 */
public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "stand-in SDK for " + activity.getPackageName() + ": no adapters to verify");
    }
}
