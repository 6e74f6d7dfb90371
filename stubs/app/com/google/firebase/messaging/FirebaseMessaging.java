/*
 * Stand-in for Firebase Cloud Messaging (a push service that cannot be had here): it keeps the
 * topics the app subscribes to and logs each subscription; no messages arrive.
 */
package com.google.firebase.messaging;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        topics.add(topic);
        Log.i("FirebaseMessaging", "subscribed to topic " + topic + ", now " + topics);
    }
}
