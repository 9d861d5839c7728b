/*
 * Checks the start chain: the manifest's Application starts Utils, WorkManager and push, then the
 * launcher activity resumes IronSource, loads both ad kinds, logs the push token and fetches
 * remote config. The end state of the root depends on whether the fetch succeeded.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.work.WorkManager;

import app.ads.GameAds;

import com.blankj.utilcode.util.Utils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ironsource.mediationsdk.IronSource;

import extension.firebase.RemoteConfigHelper;

import org.junit.Test;

/**
 * The app's start: the manifest's Application, then its launcher activity. Run alone, it is the
 * README's start command.
 */
public class AppStartTest extends AppTestCase {
    @Test
    public void startsTheApplicationThenTheLauncherActivity() throws Exception {
        assertTrue(app() instanceof GameApplication);
        assertSame(app(), Utils.getApp());
        // Throws if WorkManager was never initialised, so this checks that AppInitializer started
        // it.
        WorkManager.getInstance(app());
        // The token is read before launch and kept, so the log check below looks for the same
        // token.
        String token = FirebaseMessaging.getInstance().getToken().getResult();

        Activity activity = launch();
        assertTrue(activity instanceof MainActivity);
        assertTrue(logged("IronSource", "onResume MainActivity"));
        idleUntil(() -> IronSource.isInterstitialReady() && IronSource.isRewardedVideoAvailable()
                && logged("MyFCM", "FCM registration Token: " + token)
                && logged("MyFirebaseRemoteConfig", "Fetch"));

        RelativeLayout root = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // With no readable remote-config file the fetch fails and the play banner stays shown;
        // after a successful fetch the presses match the fetched value and the banner is gone.
        if (logged("MyFirebaseRemoteConfig", "Fetch failed")) {
            assertEquals(1, root.getChildCount());
            assertTrue(root.getChildAt(0).isShown());
        } else {
            assertEquals(RemoteConfigHelper.getInt("numberPressToShowAds"), GameAds.pressesToShowAds);
            assertEquals(0, root.getChildCount());
        }
    }
}
