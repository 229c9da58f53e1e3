// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.AppLovinBroadcastManager (broadcasts within the SDK), which
// the first commit does not hold: receivers register for the actions they follow.
package com.applovin.impl.sdk;

import android.content.Intent;
import android.content.IntentFilter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppLovinBroadcastManager {

    /** Handed each broadcast whose action it registered for. */
    public interface Receiver {
        void onReceive(Intent intent, Map<String, Object> data);
    }

    private static final Map<Receiver, IntentFilter> receivers = new ConcurrentHashMap<>();

    public static void registerReceiver(final Receiver receiver, final IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    public static void unregisterReceiver(final Receiver receiver) {
        receivers.remove(receiver);
    }
}
