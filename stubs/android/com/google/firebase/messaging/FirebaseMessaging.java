/*
 * Stand-in for Firebase Cloud Messaging's topic API, which isn't served here: only what the app calls.
 * There is no push server behind it; it keeps the topics this device subscribed to.
 */
package com.google.firebase.messaging;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new CopyOnWriteArraySet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * This stub only records the topic and returns nothing. Firebase returns a Task for the
     * subscription.
     */
    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}
