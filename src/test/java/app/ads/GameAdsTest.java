/*
 * Drives the ad flows from the launched activity: the order of interstitial and rewarded video per
 * adsType, removedAds, listener calls, reloads after failures, and the play banner. Each test gets
 * a fresh IronSourceAds and default remote values, then waits until both ad kinds are loaded.
 * Results are read from listener lists and from log counts under the IronSourceAds and IronSource
 * tags.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.game.AppTestCase;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The ad jobs, from the launcher activity's start, through GameAds and IronSourceAds.
 */
public class GameAdsTest extends AppTestCase {
    private RelativeLayout root;

    @Before
    public void startAds() throws Exception {
        // A new instance per test, so listeners and state from an earlier test don't carry over.
        IronSourceAds.instance = new IronSourceAds();
        // Sets adsType 0 and 15 presses before launch; adsType1ShowsTheRewardedVideoFirst changes
        // only the second argument.
        GameAds.loadRemoteData(0, 0, 15, false, false);
        // The content view's first child is the RelativeLayout that MainActivity set, where the
        // banner goes.
        root = (RelativeLayout) ((ViewGroup) launch().findViewById(android.R.id.content)).getChildAt(0);
        idleUntil(() -> IronSource.isInterstitialReady() && IronSource.isRewardedVideoAvailable());
    }

    @After
    public void keepAds() {
        // removedAds is static, so it must be put back or later tests would find ads turned off.
        GameAds.removedAds = false;
    }

    @Test
    public void adsType0ShowsTheInterstitialFirstThenTheRewardedVideo() throws Exception {
        List<Boolean> calls = new ArrayList<>();
        GameAds.showGameAds(calls::add);
        // Nothing is shown synchronously; the listener is called later, from the main looper.
        assertTrue(calls.isEmpty());
        idleUntil(() -> calls.size() == 1);
        assertEquals(1, count("IronSourceAds", "onInterstitialAdClosed"));
        // With adsType 0, the first call closes one interstitial and opens no rewarded video.
        assertFalse(logged("IronSourceAds", "onRewardedVideoAdOpened"));

        // The interstitial is shown directly through IronSource, so the next showGameAds is
        // expected to close a rewarded video instead.
        IronSource.showInterstitial("video");
        GameAds.showGameAds(calls::add);
        idleUntil(() -> calls.size() == 2);
        assertEquals(List.of(true, true), calls);
        assertEquals(1, count("IronSourceAds", "onRewardedVideoAdClosed"));
    }

    @Test
    public void adsType1ShowsTheRewardedVideoFirst() throws Exception {
        GameAds.loadRemoteData(0, 1, 15, false, false);
        List<Boolean> calls = new ArrayList<>();
        GameAds.showGameAds(calls::add);
        idleUntil(() -> !calls.isEmpty());
        assertEquals(List.of(true), calls);
        assertEquals(1, count("IronSourceAds", "onRewardedVideoAdClosed"));
        assertFalse(logged("IronSourceAds", "onInterstitialAdOpened"));
    }

    @Test
    public void removedAdsMakesBothChecksFalseAndShowsNothing() throws Exception {
        // After startAds both ad kinds are loaded, so game ads are ready until removedAds is set.
        assertTrue(GameAds.isGameAdsReady());
        GameAds.removedAds = true;
        assertFalse(GameAds.isInterstitialReady());
        assertFalse(GameAds.isRewardedVideoAvailable());
        assertFalse(GameAds.isGameAdsReady());

        List<Boolean> calls = new ArrayList<>();
        GameAds.showGameAds(calls::add);
        // A condition that is already true runs the looper exactly once, so any show that had been
        // posted would have run.
        idleUntil(() -> true);
        assertTrue(calls.isEmpty());
        assertFalse(logged("IronSourceAds", "onInterstitialAdOpened"));
    }

    @Test
    public void rewardedVideoCallsEachListenerOnce() throws Exception {
        List<String> calls = new ArrayList<>();
        IronSourceAds.getInstance().showRewardedVideo("rewardedVideo",
                closed -> calls.add("closed"), rewarded -> calls.add("rewarded"));
        // The rewarded listener is expected before the close listener.
        idleUntil(() -> logged("IronSourceAds", "onRewardedVideoAvailabilityChanged true")
                && calls.size() == 2);
        // A second close event must not call either listener again, so calls stays at two.
        IronSourceAds.getInstance().onRewardedVideoAdClosed();
        assertEquals(List.of("rewarded", "closed"), calls);
    }

    @Test
    public void interstitialFailuresLoadAgainAndOnly508InitialisesAgain() throws Exception {
        IronSourceAds ads = IronSourceAds.getInstance();
        // A 508 failure runs IronSource init for interstitials again, making two init logs with
        // the one from start-up, and then loads again.
        ads.onInterstitialAdLoadFailed(new IronSourceError(508, "init failed"));
        idleUntil(() -> count("IronSourceAds", "onInterstitialAdReady") == 2);
        assertEquals(2, count("IronSource", "init INTERSTITIAL"));

        // A 509 failure only loads again, so the ready count rises to three while init stays at
        // two.
        ads.onInterstitialAdLoadFailed(new IronSourceError(509, "no fill"));
        idleUntil(() -> count("IronSourceAds", "onInterstitialAdReady") == 3);
        assertEquals(2, count("IronSource", "init INTERSTITIAL"));
    }

    @Test
    public void aFailedShowCallsTheCloseListenerOnceAndLoadsAgain() throws Exception {
        IronSourceAds ads = IronSourceAds.getInstance();
        List<Boolean> calls = new ArrayList<>();
        ads.showInterstitial("video", calls::add);
        // A failed show calls the close listener at once, with true.
        ads.onInterstitialAdShowFailed(new IronSourceError(520, "show failed"));
        assertEquals(List.of(true), calls);
        // A null rewarded listener is passed, so only the close listener can add to calls.
        ads.showRewardedVideo("rewardedVideo", calls::add, null);
        ads.onRewardedVideoAdShowFailed(new IronSourceError(520, "show failed"));
        assertEquals(List.of(true, true), calls);
        idleUntil(() -> count("IronSourceAds", "onInterstitialAdReady") == 3
                && count("IronSourceAds", "onRewardedVideoAdClosed") == 1);
        // The reloads and the later close event must not call either listener a second time.
        assertEquals(List.of(true, true), calls);
    }

    @Test
    public void playBannerShowsAtTheBottomUntilBannersAreTurnedOff() throws Exception {
        assertTrue(GameAds.isBannerReady("Banner_Play"));
        // The play banner is the root's only child, added by MainActivity.
        View banner = root.getChildAt(0);
        idleUntil(banner::isShown);
        // The banner's layout rule aligns it to the bottom of the root.
        assertEquals(RelativeLayout.TRUE,
                ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

        // Loading remote data again after the banner is up removes it from the root, and it no
        // longer counts as ready.
        GameAds.loadRemoteData(0, 0, 15, false, false);
        assertEquals(0, root.getChildCount());
        assertFalse(GameAds.isBannerReady("Banner_Play"));
    }
}
