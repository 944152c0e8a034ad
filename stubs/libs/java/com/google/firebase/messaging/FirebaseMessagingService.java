// Stand-in for Firebase Cloud Messaging's service base class (com.google.firebase.messaging). With
// no messaging server here nothing delivers to it by itself: a subclass is started as a plain
// Service and its callbacks are called directly. Both callbacks do nothing here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
