package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging (Google's cloud service, which can't be had here). The
 * registration token is made once, at random, and kept.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Auto-init: when on, the token is made at once. */
    public void setAutoInitEnabled(boolean enabled) {
        if (enabled) {
            token();
        }
    }

    private synchronized String token() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }

    public Task<String> getToken() {
        // The task is complete at once here; Firebase's token task completes only after
        // registering with the server.
        return Tasks.forResult(token());
    }
}
