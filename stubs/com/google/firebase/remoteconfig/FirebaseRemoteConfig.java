package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

/**
 * Stand-in for Firebase Remote Config (Google's cloud service, which can't be had here). What its
 * server publishes is read from the properties file that the system property remoteconfig.file
 * names; with no readable file the fetch fails.
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Properties activated = new Properties();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Sets the config settings. */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Applied at once and returning nothing here; Firebase's setConfigSettingsAsync returns a
        // Task.
        this.settings = settings;
    }

    public synchronized Task<Boolean> fetchAndActivate() {
        Properties fetched = new Properties();
        String file = System.getProperty("remoteconfig.file", "");
        try (Reader in = new FileReader(file)) {
            fetched.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        // The interval is only logged here; Firebase throttles fetches made within it.
        Log.d("FirebaseRemoteConfig", "fetched " + file + ", minimum interval "
                + settings.minimumFetchIntervalSeconds + " s");
        boolean updated = !fetched.equals(activated);
        activated.clear();
        activated.putAll(fetched);
        return Tasks.forResult(updated);
    }

    /** The activated value as a long, 0 for a key it doesn't have. */
    public synchronized long getLong(String key) {
        String value = activated.getProperty(key);
        return value == null ? 0 : Long.parseLong(value.trim());
    }
}
