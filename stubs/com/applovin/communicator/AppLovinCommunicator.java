// Stand-in for the AppLovin SDK class com.applovin.communicator.AppLovinCommunicator, which the first commit does not
// hold: the SDK's in-process message bus, one per process; subscribers are kept per topic. Nothing in this build
// publishes, so no message comes.
package com.applovin.communicator;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AppLovinCommunicator {

    private static AppLovinCommunicator instance;

    private final Map<String, Set<AppLovinCommunicatorSubscriber>> subscribers = new HashMap<>();

    private AppLovinCommunicator() {
    }

    public static synchronized AppLovinCommunicator getInstance(final Context context) {
        if (instance == null) {
            instance = new AppLovinCommunicator();
        }
        return instance;
    }

    public synchronized void subscribe(final AppLovinCommunicatorSubscriber subscriber, final String topic) {
        Set<AppLovinCommunicatorSubscriber> topicSubscribers = subscribers.get(topic);
        if (topicSubscribers == null) {
            topicSubscribers = new HashSet<>();
            subscribers.put(topic, topicSubscribers);
        }
        topicSubscribers.add(subscriber);
    }

    public synchronized void unsubscribe(final AppLovinCommunicatorSubscriber subscriber, final String topic) {
        final Set<AppLovinCommunicatorSubscriber> topicSubscribers = subscribers.get(topic);
        if (topicSubscribers != null) {
            topicSubscribers.remove(subscriber);
        }
    }
}
