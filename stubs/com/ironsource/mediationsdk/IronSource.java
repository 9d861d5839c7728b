package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.EnumSet;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Stand-in for the ironSource mediation SDK (an ad service that can't be had here). It serves no
 * real ads: it keeps which ad units are initialised and which ads are ready, and answers every call
 * with the callbacks the SDK gives, later, on the main thread.
 */
public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, BANNER }

    private static final String TAG = "IronSource";
    private static final Set<AD_UNIT> initialised = EnumSet.noneOf(AD_UNIT.class);
    private static Context application;
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static String userId;
    private static boolean trackNetworkState;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;

    /** The SDK's state belongs to one application: a new one starts with no unit initialised. */
    private static void attach(Context context) {
        Context app = context.getApplicationContext();
        if (app != application) {
            application = app;
            initialised.clear();
            interstitialReady = false;
            rewardedVideoAvailable = false;
        }
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static void toInterstitial(Consumer<InterstitialListener> callback) {
        post(() -> {
            if (interstitialListener != null) {
                callback.accept(interstitialListener);
            }
        });
    }

    private static void toRewardedVideo(Consumer<RewardedVideoListener> callback) {
        post(() -> {
            if (rewardedVideoListener != null) {
                callback.accept(rewardedVideoListener);
            }
        });
    }

    public static void init(Activity activity, String appKey, AD_UNIT adUnit) {
        attach(activity);
        Log.d(TAG, "init " + adUnit + " for user " + userId);
        initialised.add(adUnit);
        if (adUnit == AD_UNIT.REWARDED_VIDEO && !rewardedVideoAvailable) {
            rewardedVideoAvailable = true;
            toRewardedVideo(listener -> listener.onRewardedVideoAvailabilityChanged(true));
        }
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
        attach(context);
        // The flag is only stored in this stub, while the SDK's tracking makes ad availability
        // follow network changes.
        trackNetworkState = track;
    }

    /** This device has no advertising id. */
    public static String getAdvertiserId(Context context) {
        // This stub always gives an empty string, whereas the SDK returns the device's advertising
        // id.
        return "";
    }

    public static void onPause(Activity activity) {
        attach(activity);
        // This stub only logs here and in onResume, while the SDK uses both calls to follow the
        // activity's lifecycle.
        Log.d(TAG, "onPause " + activity.getLocalClassName());
    }

    public static void onResume(Activity activity) {
        attach(activity);
        Log.d(TAG, "onResume " + activity.getLocalClassName());
    }

    public static void loadInterstitial() {
        if (!initialised.contains(AD_UNIT.INTERSTITIAL)) {
            toInterstitial(listener -> listener.onInterstitialAdLoadFailed(
                    new IronSourceError(508, "Interstitial was not initialised")));
            return;
        }
        toInterstitial(listener -> {
            interstitialReady = true;
            listener.onInterstitialAdReady();
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placementName) {
        if (!interstitialReady) {
            toInterstitial(listener -> listener.onInterstitialAdShowFailed(
                    new IronSourceError(509, "No interstitial ready for " + placementName)));
            return;
        }
        interstitialReady = false;
        toInterstitial(listener -> {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            listener.onInterstitialAdClosed();
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo(String placementName) {
        if (!rewardedVideoAvailable) {
            toRewardedVideo(listener -> listener.onRewardedVideoAdShowFailed(
                    new IronSourceError(509, "No rewarded video available for " + placementName)));
            return;
        }
        rewardedVideoAvailable = false;
        toRewardedVideo(listener -> {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdStarted();
            listener.onRewardedVideoAdEnded();
            listener.onRewardedVideoAdRewarded(new Placement(placementName));
            listener.onRewardedVideoAdClosed();
            rewardedVideoAvailable = true;
            listener.onRewardedVideoAvailabilityChanged(true);
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        attach(activity);
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        Log.d(TAG, "loadBanner " + placementName);
        post(banner::load);
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroy();
    }
}
