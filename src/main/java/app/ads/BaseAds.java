/*
 * Holds one-shot close and reward callbacks for an ad provider and declares the operations each
 * provider implements. showInterstitial and showRewardedVideo call the subclass's play method
 * first and only then store the listeners. Each invoke method calls its listener with true at most
 * once and then drops it, so a repeated event for the same show does nothing.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.core.util.Consumer;

public abstract class BaseAds {
    private Consumer<Boolean> interstitialClosedListener = null;
    private Consumer<Boolean> rewardedClosedListener = null;
    private Consumer<Boolean> rewardedListener = null;

    private void setInterstitialClosedListener(Consumer<Boolean> listener) {
        interstitialClosedListener = listener;
    }

    private void setRewardedClosedListener(Consumer<Boolean> listener) {
        rewardedClosedListener = listener;
    }

    private void setRewardedListener(Consumer<Boolean> listener) {
        rewardedListener = listener;
    }

    /**
     * Drops all three listeners at once; IronSourceAds calls this inside its play methods before
     * starting a new show.
     */
    public void clearListeners() {
        interstitialClosedListener = null;
        rewardedClosedListener =null;
        rewardedListener = null;
    }

    /**
     * The listener is cleared after it runs, so a later close or failure event cannot call it a
     * second time.
     */
    protected void invokeInterstitialClosed() {
        if (interstitialClosedListener != null) {
            Log.d("BaseAds", "invokeInterstitialAdClosedListener: Java function");
            interstitialClosedListener.accept(true);
            interstitialClosedListener = null;
        }
    }

    protected void invokeRewardedVideoClosed() {
        if (rewardedClosedListener != null) {
            Log.d("BaseAds", "invokeRewardedVideoClosedListener: Java function");
            rewardedClosedListener.accept(true);
            rewardedClosedListener = null;
        }
    }

    protected void invokeRewardedVideoRewarded() {
        if (rewardedListener != null) {
            Log.d("BaseAds", "invokeRewardedVideoRewardedListener: Java function");
            rewardedListener.accept(true);
            rewardedListener = null;
        }
    }

    /**
     * Set by the subclass (IronSourceAds.init stores it) and read by SDK calls that need an
     * Activity.
     */
    protected Activity activity;

    public abstract boolean hasBanner(String location);
    public abstract void addBanner(final String placement, RelativeLayout root);
    public abstract boolean isInterstitialReady();
    public abstract boolean isRewardedVideoAvailable();
    public abstract void onPause(Activity activity);
    public abstract void onResume(Activity activity);
    public abstract void removeAllBanners();
    public abstract void loadBanner(String location, String position);
    public abstract void playInterstitial(String interstitialID);
    public abstract void playRewardedVideo(String videoID);
    /**
     * The listener is stored after playInterstitial returns, so a clearListeners call made inside
     * playInterstitial does not erase it.
     */
    public void showInterstitial(String videoID, Consumer<Boolean> closeListener) {
        playInterstitial(videoID);
        setInterstitialClosedListener(closeListener);
    }
    /**
     * A null rewardedListener is allowed; invokeRewardedVideoRewarded then does nothing.
     */
    public void showRewardedVideo(String videoID, Consumer<Boolean> closeListener, Consumer<Boolean> rewardedListener) {
        playRewardedVideo(videoID);
        setRewardedClosedListener(closeListener);
        setRewardedListener(rewardedListener);
    }
}
