// Stand-in for the client of Firebase Cloud Messaging (com.google.firebase.messaging), written from
// the app's calls. The served package registers the device with Google's servers under the maker's
// Firebase project, and neither can be had here, so a device service is not rebuilt: getToken hands
// out one random registration token for this process, as a completed Task.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final String token = UUID.randomUUID().toString().replace("-", "");

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
