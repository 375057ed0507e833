/*
 * Stand-in for Firebase Cloud Messaging's service, which isn't served here: only what the app calls.
 * A message arrives as the intent the system would deliver (action com.google.firebase.MESSAGING_EVENT,
 * the notification's body under "gcm.notification.body") and is handed to onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            // In this stub, onMessageReceived runs on the calling thread. Firebase's service calls
            // it on a worker thread.
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Called when the push service hands this device a new token. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
