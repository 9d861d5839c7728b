/*
 * Implements the ad provider on top of the ironSource mediation SDK, as a single shared instance
 * that is also the SDK's rewarded and interstitial listener. init stores the activity and starts
 * an AsyncTask that reads the advertiser id in the background; on the main thread it then
 * initializes the SDK with that id, registers this object as listener and calls the load methods.
 * Banners are kept in a map keyed by placement name: addBanner creates them, loadBanner loads them
 * and removeBanner destroys them. SDK close and show-failure callbacks request a new interstitial
 * load and then fire the one-shot listeners kept by BaseAds.
 */
package app.ads;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.ArrayList;
import java.util.HashMap;

public class IronSourceAds extends BaseAds implements RewardedVideoListener, InterstitialListener {

    /**
     * Created eagerly when the class loads; getInstance and GameAds always return this same
     * object.
     */
    public static IronSourceAds instance = new IronSourceAds();
    public static IronSourceAds getInstance(){ return instance;}

    /**
     * Holds at most one layout per placement name; hasBanner, loadBanner and removeBanner all look
     * entries up here.
     */
    private HashMap<String, IronSourceBannerLayout> banners = new HashMap<>();
    /**
     * Set when a reward is granted and cleared when the rewarded ad closes.
     */
    private Placement rewardedPlacement;

    //Fetch the advertiser id, then initialize the ironSource sdk with it as user id
    private void fetchAdvertiserId() {
        // doInBackground reads the id off the main thread; onPostExecute then runs on the main
        // thread, so SDK setup happens there.
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... voids) {
                return IronSource.getAdvertiserId(activity);
            }

            @Override
            protected void onPostExecute(String adId) {
                // A null or empty id falls back to the literal "userId".
                String userIdIronSource = TextUtils.isEmpty(adId) ? "userId" : adId;
                String appKey = "YOUR_IRONSOURCE_APP_KEY";
                initSdk(appKey, userIdIronSource);
            }
        }.execute();
    }

    //Dynamically adding banner
    @Override
    public boolean hasBanner(String location){
        // True once addBanner has stored a layout, whether or not its ad has loaded.
        IronSourceBannerLayout banner = banners.get(location);
        return  banner != null;
    }
    @Override
    public void addBanner(final String placement, RelativeLayout root){
        // An existing placement is left untouched, even if root is a different layout.
        IronSourceBannerLayout oldBanner = banners.get(placement);
        if(oldBanner == null)
        {
            //Create Banner.
            ISBannerSize isBannerSize = ISBannerSize.BANNER;
            // root must belong to an Activity context, or this cast throws ClassCastException.
            Activity activityMain = (Activity)root.getContext();
            final IronSourceBannerLayout banner = IronSource.createBanner(activityMain, isBannerSize);

            //Add banner to a layout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Full width and pinned to the bottom of root.
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            if(banner != null){
                // The layout enters the map only when creation succeeded, so after a null result
                // hasBanner stays false and loadBanner does nothing.
                root.addView(banner, params);
                banners.put(placement, banner);
                banner.setBannerListener(new BannerListener() {
                    @Override
                    public void onBannerAdLoaded() {
                        Log.d("IronSourceAds", placement + " onBannerAdLoaded");
                        // The banner becomes visible only after its ad has loaded.
                        banner.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                        Log.d("IronSourceAds", placement + " onBannerAdLoadFailed "+ ironSourceError);
                    }

                    @Override
                    public void onBannerAdClicked() {
                        Log.d("IronSourceAds", placement + " onBannerAdClicked");
                    }

                    @Override
                    public void onBannerAdScreenPresented() {
                        Log.d("IronSourceAds", placement + " onBannerAdScreenPresented");
                    }

                    @Override
                    public void onBannerAdScreenDismissed() {
                        Log.d("IronSourceAds", placement + " onBannerAdScreenDismissed");
                    }

                    @Override
                    public void onBannerAdLeftApplication() {
                        Log.d("IronSourceAds", placement + " onBannerAdLeftApplication");
                    }
                });
            }
            else{
                Toast.makeText(activityMain, "IronSource.createBanner returned null", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean isInterstitialReady(){
        // A failed check also requests a load, so later checks can succeed without a separate load
        // call.
        boolean isReady = IronSource.isInterstitialReady();
        if(!isReady)
            loadInterstitial();
        Log.d("IronSourceAds", "isInterstitialReady: "+ isReady);
        return isReady;
    }

    @Override
    public boolean isRewardedVideoAvailable(){
        boolean available = IronSource.isRewardedVideoAvailable();
        if(!available)
            loadRewardedVideo();
        Log.d("IronSourceAds", "isRewardedVideoAvailable: "+ available);
        return available;
    }

    //ironSource lifecycle methods.
    @Override
    public void onPause(Activity activity){
        IronSource.onPause(activity);
    }
    @Override
    public void onResume(Activity activity){
        IronSource.onResume(activity);
    }

    public void init(Activity activity)
    {
        Log.d("IronSourceAds", "initSDK");
        // The activity must be stored before fetchAdvertiserId, because both the background read
        // and initSdk use this.activity.
        this.activity = activity;
        IntegrationHelper.validateIntegration(activity);

        fetchAdvertiserId();

        // Runs right away, before the SDK init that happens later in onPostExecute.
        IronSource.shouldTrackNetworkState(activity, true);
    }

    private void initSdk(String appKey, String userId)
    {
        // Listeners are registered before the init calls, so callbacks fired once the units are
        // set up reach this object.
        IronSource.setRewardedVideoListener(this);
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        IronSource.setInterstitialListener(this);

        IronSource.setUserId(userId);

        // Each ad unit is initialized separately with the same key and user id; the first loads
        // are requested only afterwards.
        IronSource.init(activity, appKey, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.init(activity, appKey, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.init(activity, appKey, IronSource.AD_UNIT.BANNER);
        loadInterstitial();
        loadRewardedVideo();
    }
    public void loadInterstitial(){
        IronSource.loadInterstitial();
    }
    public void loadRewardedVideo(){ }
    @Override
    public void loadBanner(String location, String position){
        IronSourceBannerLayout banner = banners.get(location);
        if(banner != null)  {
            Log.d("IronSourceAds", "show banner: "+ location);
            // The map key only selects the layout; position is passed to the SDK as the placement
            // name.
            IronSource.loadBanner(banner, position);
        }
    }

    //Removing banner
    @Override
    public void removeAllBanners() {
        // With no banners, only a log line is written.
        if(banners.size() == 0)
            Log.d("IronSourceAds", "No banner to remove!");
        else
            // iterate over a copy, removeBanner changes the map
            for (String location : new ArrayList<>(banners.keySet())) {
                removeBanner(location);
            }
    }
    public void removeBanner(String location){
        IronSourceBannerLayout banner = banners.get(location);
        if(banner != null)
        {
            // The SDK banner is destroyed, its map entry removed so addBanner can create a new
            // one, and the view detached from any parent it still has.
            IronSource.destroyBanner(banner);
            banners.remove(location);
            ViewGroup parentViewGroup = (ViewGroup) banner.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(banner);
            }
            Log.d("IronSourceAds", "Removed banner "+ location);
        }
        else
            Log.d("IronSourceAds", "No banner "+ location + " to remove");
    }

    @Override
    public void playInterstitial(String videoID){
        // Nothing is shown when not ready; otherwise clearListeners runs before BaseAds stores the
        // new listeners, dropping any left from an earlier show.
        if(IronSource.isInterstitialReady()){
            clearListeners();
            IronSource.showInterstitial(videoID);
        }
    }
    @Override
    public void playRewardedVideo(String videoID){
        if(IronSource.isRewardedVideoAvailable())
        {
            clearListeners();
            IronSource.showRewardedVideo(videoID);

        }
    }

    //Rewarded Video Listener Functions.
    @Override
    public void onRewardedVideoAdOpened() {
        Log.d("IronSourceAds", "onRewardedVideoAdOpened");

    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.d("IronSourceAds", "onRewardedVideoAdClosed");
        if (rewardedPlacement != null) {
            rewardedPlacement = null;
        }
        // Requests the next load, then calls the close listener with true.
        loadRewardedVideo();
        invokeRewardedVideoClosed();
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        Log.d("IronSourceAds", "onRewardedVideoAvailabilityChanged " + available);
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        Log.d("IronSourceAds", "onRewardedVideoAdRewarded " + placement);
        rewardedPlacement = placement;
        // GameAds passes a null reward listener, so for its shows this call does nothing.
        invokeRewardedVideoRewarded();
    }


    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        Log.d("IronSourceAds", "onRewardedVideoAdShowFailed "+ error);
        // The close listener gets true on a show failure, the same value it gets on a normal
        // close.
        invokeRewardedVideoClosed();
    }

    @Override
    public void onRewardedVideoAdEnded()
    {
        Log.d("IronSourceAds", "onRewardedVideoAdEnded");
    }

    @Override
    public void onRewardedVideoAdStarted()
    {
        Log.d("IronSourceAds", "onRewardedVideoAdStarted");
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement)
    {
        Log.d("IronSourceAds", "onRewardedVideoAdClicked " + placement);
    }

    //Interstitial Listener Functions.
    @Override
    public void onInterstitialAdReady() {
        Log.d("IronSourceAds", "onInterstitialAdReady");
    }

    /**
     * On error 508 the interstitial unit is initialized again, then a new load is requested.
     */
    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error)
    {
        Log.d("IronSourceAds", "onInterstitialAdLoadFailed "+ error);
        int errorCode = error.getErrorCode();
        if(errorCode == 508){
            String appKey = "YOUR_IRONSOURCE_APP_KEY";
            IronSource.init(activity, appKey, IronSource.AD_UNIT.INTERSTITIAL);
        }
        // Every failure, whatever its code, ends in a new load request.
        loadInterstitial();
    }

    @Override
    public void onInterstitialAdOpened()
    {
        Log.d("IronSourceAds", "onInterstitialAdOpened");
    }

    @Override
    public void onInterstitialAdShowSucceeded()
    {
        Log.d("IronSourceAds", "onInterstitialAdShowSucceeded");
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error)
    {
        Log.d("IronSourceAds", "onInterstitialAdShowFailed "+ error);
        // A show failure requests a new load, then tells the caller's close listener.
        loadInterstitial();
        invokeInterstitialClosed();
    }

    @Override
    public void onInterstitialAdClicked()
    {
        Log.d("IronSourceAds", "onInterstitialAdClicked");
    }

    @Override
    public void onInterstitialAdClosed()
    {
        Log.d("IronSourceAds", "onInterstitialAdClosed");
        // Requests the next interstitial before telling the caller, so a new ad can be loading by
        // the time the game asks again.
        loadInterstitial();
        invokeInterstitialClosed();
    }
}
