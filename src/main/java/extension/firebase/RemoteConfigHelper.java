/*
 * Fetches Firebase Remote Config and passes three integer ad settings to GameAds once the values
 * are activated. fetchRemoteConfig must run first, because it is the only place remoteConfig is
 * assigned, and the static getInt and applyAdsConfig both read that field. The fetch is
 * asynchronous, so the ad settings take effect only when the listener fires.
 */
package extension.firebase;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.ads.GameAds;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfigHelper {
    public static RemoteConfigHelper instance = new RemoteConfigHelper();

    public static RemoteConfigHelper getInstance() {
        return instance;
    }

    private FirebaseRemoteConfig remoteConfig;

    public static int getInt(String key) {
        // Remote Config stores numbers as long. The cast keeps the low 32 bits, so a larger value
        // wraps, and a missing key yields the library default of 0.
        return (int) getInstance().remoteConfig.getLong(key);
    }

    public static void applyAdsConfig() {
        GameAds.loadRemoteData(getInt("adsNetwork"), getInt("adsType"), getInt("numberPressToShowAds"), false, false);
    }

    public void fetchRemoteConfig(final Context mContext) {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // Limits real network fetches to one per hour; within that window fetchAndActivate serves
        // cached values.
        builder.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings settings = builder.build();
        remoteConfig.setConfigSettingsAsync(settings);
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener((Activity) mContext, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            Log.d("MyFirebaseRemoteConfig", "Config params updated: " + updated);
                            Log.d("MyFirebaseRemoteConfig", "Fetch and activate succeeded");
                            // Runs whether or not new values were activated, so cached values
                            // still reach GameAds.
                            applyAdsConfig();
                        } else {
                            Log.d("MyFirebaseRemoteConfig", "Fetch failed");
                        }
                    }
                });
    }
}
