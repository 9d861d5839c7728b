/*
 * Process-wide holder of a FirebaseAnalytics instance. init must run with a Context before the
 * static logEvent, which writes the event to Logcat and then sends it with the label as its item
 * ID.
 */
package extension.firebase;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsHelper {
    public static AnalyticsHelper instance = new AnalyticsHelper();

    public static AnalyticsHelper getInstance() {
        return instance;
    }

    public static void logEvent(String name, String label) {
        Log.d("MyFirebaseAnalytics", "logEvent: " + name + ", " + label);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, label);
        // The field is only assigned in init, so calling this before init reaches a null
        // reference.
        getInstance().firebaseAnalytics.logEvent(name, bundle);
    }

    private FirebaseAnalytics firebaseAnalytics;

    public void init(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }
}
