/*
 * Static entry point for the game's ads: it picks the provider by adsNetwork, answers false to
 * readiness checks when removedAds is set, and chooses the format to show by adsType.
 * loadRemoteData stores the remotely configured network, type and press count, then either shows
 * the menu banner or removes all banners. Only network 0 maps to a provider, the IronSourceAds
 * singleton; any other value yields null, and every call that needs a provider then returns false
 * or does nothing.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.core.util.Consumer;

public class GameAds{

    /**
     * When true, both readiness checks return false, so showGameAds never starts an ad.
     */
    public static boolean removedAds = false;
    /**
     * 0 tries interstitial first, 1 tries rewarded first; any other value makes showGameAds show
     * nothing.
     */
    private static int adsType = 0;
    private static int adsNetwork = 0;
    /**
     * Defaults to 15 until loadRemoteData replaces it.
     */
    public static int pressesToShowAds = 15;

    /**
     * Looked up on every call, so a new adsNetwork from loadRemoteData takes effect at once.
     */
    private static BaseAds getProvider(){
        switch (adsNetwork){
            case 0: return IronSourceAds.getInstance();
        }
        return null;
    }

    /**
     * Always false, so loadRemoteData always takes the hideAllBanners branch.
     */
    public static boolean isBannerEnabled(){
        return false;
    }
    public static boolean isRewardedEnabled(){
        return false;
    }
    public static boolean isBannerReady(String location){

        BaseAds provider = getProvider();
        if(provider != null) return provider.hasBanner(location);
        return false;
    }

    /**
     * Always initializes IronSourceAds, whatever adsNetwork holds, and does not need
     * loadRemoteData to run first.
     */
    public static void init(Activity activity){
        IronSourceAds.getInstance().init(activity);
    }
    /**
     * The provider check also requests a new interstitial load when nothing is ready.
     */
    public static boolean isInterstitialReady(){
        if(removedAds)
        {
            Log.d("MyGameAds", "REMOVED_ADS = true => isInterstitialReady always = false");
            return false;
        }

        BaseAds provider = getProvider();
        if(provider != null) return provider.isInterstitialReady();
        return false;
    }
    public static boolean isRewardedVideoAvailable(){
        if(removedAds)
        {
            Log.d("MyGameAds", "REMOVED_ADS = true => isRewardedVideoAvailable always = false");
            return false;
        }

        BaseAds provider = getProvider();
        if(provider != null) return provider.isRewardedVideoAvailable();
        return false;
    }
    /**
     * Both checks run before combining, unlike a short-circuit ||, so each provider check gets its
     * chance to request a load even when the first is true.
     */
    public static boolean isGameAdsReady(){
        boolean interstitial = isInterstitialReady();
        boolean reward = isRewardedVideoAvailable();

        Log.d("MyGameAds", "isGameAdsReady: adsType: "+ adsType + ", isInterstitialReady: " + interstitial + ", isRewardedVideoAvailable: " + reward);
        return interstitial || reward;
    }
    /**
     * _bannerMenu and _bannerPlay are only logged, not stored.
     */
    public static void loadRemoteData(int _adsNetwork, int _adsType, int _pressesToShowAds, boolean _bannerMenu, boolean _bannerPlay){
        Log.d("MyGameAds", "loadRemoteData: adsNetwork = " + _adsNetwork + ", adsType = " + _adsType + ", numberPressToShowAds = " + _pressesToShowAds + ", remoteShowBannerMenu = " + _bannerMenu + ", remoteShowBannerPlay = " + _bannerPlay);
        adsNetwork = _adsNetwork;
        adsType = _adsType;
        pressesToShowAds = _pressesToShowAds;

        if(isBannerEnabled()) {
            if(!isBannerReady("Banner_Menu")) {
                showBannerMenu();
            }
        }
        else {
            hideAllBanners();
        }
    }
    public static void onPause(Activity activity){
        BaseAds provider = getProvider();
        if(provider != null) provider.onPause(activity);
    }
    public static void onResume(Activity activity){
        BaseAds provider = getProvider();
        if(provider != null) provider.onResume(activity);
    }

    public static void hideAllBanners(){
        BaseAds provider = getProvider();
        if(provider != null) provider.removeAllBanners();
    }
    public static void showBannerMenu(){
        Log.d("MyGameAds", "showBannerMenu");
        BaseAds provider = getProvider();
    }

    /**
     * Removing every banner first means addBanner always finds Banner_Play absent and creates a
     * fresh layout in root; if creation fails, loadBanner finds no entry and does nothing.
     */
    public static void showBannerPlay(RelativeLayout root){
        Log.d("MyGameAds", "showBannerPlay");
        BaseAds provider = getProvider();
        if(provider != null) {
            //create banner
            provider.removeAllBanners();
            provider.addBanner("Banner_Play", root);

            //show banner
            provider.loadBanner("Banner_Play", "DefaultBanner2");
        }
    }

    /**
     * The listener is called only if a show is started and the ad closes or fails. If nothing is ready
     * or adsType is neither 0 nor 1, it is never invoked.
     */
    public static void showGameAds(Consumer<Boolean> listener){
        // A null provider returns before the readiness checks, so no load is requested and the
        // listener never runs.
        BaseAds provider = getProvider();
        if(provider == null) return;

        // Both checks run before the branch is chosen, and each can request a load of its format.
        boolean interstitial = isInterstitialReady();
        boolean reward = isRewardedVideoAvailable();

        Log.d("MyGameAds", "showGameAds: adsType: "+ adsType + ", isInterstitialReady: " + interstitial + ", isRewardedVideoAvailable: " + reward);

        // Example: adsType 0, interstitial false, reward true gives a rewarded show with listener
        // as its close listener and no reward listener.
        if (adsType == 0) {  // interstitial first, then rewarded
            if (interstitial)
                provider.showInterstitial("video", listener);
            else if (reward)
                provider.showRewardedVideo("rewardedVideo", listener, null);
        } else if (adsType == 1) {  // rewarded first, then interstitial
            if (reward)
                provider.showRewardedVideo("rewardedVideo", listener, null);
            else if (interstitial)
                provider.showInterstitial("video", listener);
        }
    }
}
