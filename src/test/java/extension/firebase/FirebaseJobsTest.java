/*
 * Checks the Firebase parts after start-up: remote values from a properties file reach GameAds, a
 * failed fetch keeps the defaults, analytics events are logged, and push messages sent to
 * MyFirebaseMessagingService queue MyWorker or are only logged. After each test the file property
 * is cleared and GameAds gets its defaults back.
 */
package extension.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.ads.GameAds;
import app.game.AppTestCase;

import com.ironsource.mediationsdk.IronSource;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Remote config, analytics and push, after the app's start.
 */
public class FirebaseJobsTest extends AppTestCase {
    @After
    public void forgetRemoteConfig() {
        // Later tests fetch from no file, and GameAds returns to adsType 0 and 15 presses.
        System.clearProperty("remoteconfig.file");
        GameAds.loadRemoteData(0, 0, 15, false, false);
    }

    @Test
    public void remoteConfigValuesReachGameAds() throws Exception {
        File published = File.createTempFile("remote-config", ".properties");
        Files.writeString(published.toPath(), "adsNetwork=1\nadsType=1\nnumberPressToShowAds=3\n");
        // The remote-config stub reads its published values from the file that this property
        // names.
        System.setProperty("remoteconfig.file", published.getPath());
        launch();
        idleUntil(() -> logged("MyFirebaseRemoteConfig", "Fetch and activate succeeded")
                && IronSource.isInterstitialReady());
        assertEquals(3, GameAds.pressesToShowAds);
        assertTrue(logged("MyGameAds", "adsNetwork = 1, adsType = 1"));
        // With adsNetwork 1, game ads are expected not to be ready even though an interstitial has
        // loaded.
        assertFalse(GameAds.isGameAdsReady());
    }

    @Test
    public void failedFetchKeepsTheDefaults() throws Exception {
        // A missing file makes the fetch fail, so presses stay at 15 and loadRemoteData is never
        // logged.
        System.setProperty("remoteconfig.file", "no-such-file.properties");
        launch();
        idleUntil(() -> logged("MyFirebaseRemoteConfig", "Fetch failed"));
        assertEquals(15, GameAds.pressesToShowAds);
        assertFalse(logged("MyGameAds", "loadRemoteData"));
    }

    @Test
    public void analyticsEventCarriesTheLabelAsItemId() {
        AnalyticsHelper.logEvent("level_end", "level_3");
        // The label is sent as item_id, and the analytics stub logs the event under tag FA.
        assertTrue(logged("FA", "name=level_end, params={ item_id=level_3 }"));
    }

    private static List<WorkInfo> work() throws Exception {
        return WorkManager.getInstance(app()).getWorkInfosByTag(MyWorker.class.getName()).get();
    }

    private static void receive(Intent message) {
        // create then startCommand delivers the intent, whose extras become the RemoteMessage.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void dataMessageRunsMyWorker() throws Exception {
        // "from" is left out of the data, so the payload logs as {level=7}.
        receive(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender")
                .putExtra("level", "7"));
        assertTrue(logged("MyFirebaseMsgService", "Message data payload: {level=7}"));
        idleUntil(() -> {
            try {
                // work() throws checked exceptions, which a BooleanSupplier can't throw, so they
                // are rethrown as AssertionError.
                return work().size() == 1 && work().get(0).getState() == WorkInfo.State.SUCCEEDED;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(logged("MyWorker", "Performing long running task"));
    }

    @Test
    public void notificationMessageIsOnlyLoggedAndNewTokenLogged() throws Exception {
        // A gcm.notification. key makes this a notification with no data, so no worker is queued.
        receive(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender")
                .putExtra("gcm.notification.body", "New levels"));
        assertTrue(logged("MyFirebaseMsgService", "Message Notification Body: New levels"));
        assertEquals(0, work().size());

        // onNewToken is called directly, as the service would on a token refresh.
        new MyFirebaseMessagingService().onNewToken("token-2");
        assertTrue(logged("MyFirebaseMsgService", "Refreshed token: token-2"));
    }
}
