/*
 * Starts WorkManager with a default configuration, then analytics, logs the package that Utils
 * reports, and starts push messaging last. The order puts WorkManager first, so later parts can
 * schedule work.
 */
package app.game.startup;

import android.app.Application;
import android.util.Log;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.blankj.utilcode.util.Utils;

import extension.firebase.AnalyticsHelper;
import extension.firebase.FcmHelper;

/**
 * Starts the app-wide parts: WorkManager, analytics and push.
 */
public final class AppInitializer {
    public static void setup(ApplicationContexts contexts) {
        Application application = contexts.getApplication();
        // WorkManager.initialize throws if WorkManager is already set up in the process, so setup
        // may run only once per process.
        WorkManager.initialize(application, new Configuration.Builder().build());
        AnalyticsHelper.getInstance().init(application);
        Log.d("AppInitializer", "Utils ready for " + Utils.getApp().getPackageName()
                + ", WorkManager and analytics started");
        FcmHelper.getInstance().initFcm();
    }
}
