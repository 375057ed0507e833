/*
 * Stand-in for Firebase Cloud Messaging's message, which isn't served here: only what the app calls.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {

    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        return extras.containsKey("gcm.notification.body") ? new Notification() : null;
    }

    public class Notification {
        public String getBody() {
            return extras.getString("gcm.notification.body");
        }
    }
}
