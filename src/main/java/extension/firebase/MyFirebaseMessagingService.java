package extension.firebase;

import android.util.Log;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives FCM callbacks and logs them. Messages with data are passed to MyWorker through
 * WorkManager, so the work runs outside this callback.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Schedule async work using WorkManager.
     */
    private void scheduleWork() {
        // The request carries no input data or constraints, so the worker never sees the message
        // payload.
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(MyWorker.class).build();
        WorkManager.getInstance().beginWith(work).enqueue();
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // Only a non-empty data map starts background work. A notification payload is only
            // logged and is never shown from here.
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
            scheduleWork();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Called if FCM registration token is updated.
     */

    @Override
    public void onNewToken(String token) {
        Log.d("MyFirebaseMsgService", "Refreshed token: " + token);

        // If you want to send messages to this application instance or
        // manage this apps subscriptions on the server side, send the
        // FCM registration token to your app server.
        sendRegistrationToServer(token);
    }

    // if needed, send to server for processing co-relation between token and device
    private void sendRegistrationToServer(String token) {

    }
}
