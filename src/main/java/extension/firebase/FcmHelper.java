/*
 * Turns on Firebase Messaging auto-init and requests the current registration token
 * asynchronously. initFcm returns at once, and the token or the failure arrives later on the
 * listener. The singleton keeps no state.
 */
package extension.firebase;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class FcmHelper {
    public static FcmHelper instance = new FcmHelper();

    public static FcmHelper getInstance() {
        return instance;
    }


    public void initFcm() {
        Log.d("MyFCM", "init");
        // Auto-init is enabled before the token request, so both settings come from the same
        // FirebaseMessaging instance.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // On failure the exception is logged as a warning and the method stops. On
                        // success the token is only logged and never kept or sent anywhere.
                        if (!task.isSuccessful()) {
                            Log.w("MyFCM", "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        Log.d("MyFCM", "FCM registration Token: " + token);
                    }
                });
    }

}
