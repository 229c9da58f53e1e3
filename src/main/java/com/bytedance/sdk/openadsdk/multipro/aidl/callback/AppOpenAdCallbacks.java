/*
 * Keeps, per string key, an app-open ad interaction listener registered from another process and
 * forwards named events to it. registerAppOpenAdListener stores a fresh RemoteCallbackList holding
 * just that listener under the key. executeAppOpenAdCallback passes the key and event name to the
 * private dispatcher, which calls the listener method whose decoded constant matches the name. For
 * some event names the entry is taken out of the map before the broadcast, and the list may be
 * killed afterwards, so later events for that key find nothing. The singleton and the map are
 * static and shared by every caller in the process.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.IAppOpenAdInteractionListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AppOpenAdCallbacks extends AidlCallbackBase {
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object.
     */
    private static volatile AppOpenAdCallbacks instance;
    /**
     * The map is wrapped for synchronized access and holds one list per key; put replaces any
     * earlier list for the same key.
     */
    private static Map<String, RemoteCallbackList<IAppOpenAdInteractionListener>> listenerMap = Collections.synchronizedMap(new HashMap());


    /**
     * Double-checked locking: the class lock is taken only while no instance exists yet.
     */
    public static AppOpenAdCallbacks getInstance() {
        if (instance == null) {
            synchronized (AppOpenAdCallbacks.class) {
                if (instance == null) {
                    instance = new AppOpenAdCallbacks();
                }
            }
        }
        return instance;
    }

    @Override 
    public synchronized void registerAppOpenAdListener(String str, IAppOpenAdInteractionListener iAppOpenAdInteractionListener) throws RemoteException {
        // A new list is made for each registration, so registering twice under one key leaves only
        // the second listener reachable.
        RemoteCallbackList<IAppOpenAdInteractionListener> remoteCallbackList = new RemoteCallbackList<>();
        remoteCallbackList.register(iAppOpenAdInteractionListener);
        listenerMap.put(str, remoteCallbackList);
    }

    /**
     * Synchronized because a RemoteCallbackList allows only one broadcast at a time; overlapping
     * beginBroadcast calls on the same list would fail.
     */
    private synchronized void dispatchAppOpenAdEvent(String str, String str2) {
        try {
            if (listenerMap != null) {
                // Whether the entry is removed or only read depends on the event name, so for that
                // name a second dispatch with the same key finds no list and does nothing.
                RemoteCallbackList<IAppOpenAdInteractionListener> remove = stringtable.StringDecoder.decode("", "").equals(str2) ? listenerMap.remove(str) : listenerMap.get(str);
                if (remove != null) {
                    // beginBroadcast returns the number of callbacks still alive and fixes that
                    // set until finishBroadcast; items are read by index only inside that window.
                    int beginBroadcast = remove.beginBroadcast();
                    for (int i = 0; i < beginBroadcast; i++) {
                        // Each listener call gets its own try, so one remote process dying or
                        // throwing does not stop the rest of the loop.
                        try {
                            IAppOpenAdInteractionListener broadcastItem = remove.getBroadcastItem(i);
                            if (broadcastItem != null) {
                                // Names are compared in order; a name that matches none of the
                                // constants calls nothing.
                                if (stringtable.StringDecoder.decode("", "").equals(str2)) {
                                    broadcastItem.onAdShow();
                                } else if (stringtable.StringDecoder.decode("", "").equals(str2)) {
                                    broadcastItem.onAdClicked();
                                } else if (stringtable.StringDecoder.decode("", "").equals(str2)) {
                                    broadcastItem.onAdSkip();
                                } else if (stringtable.StringDecoder.decode("", "").equals(str2)) {
                                    broadcastItem.onAdTimeOver();
                                } else if (stringtable.StringDecoder.decode("", "").equals(str2)) {
                                    broadcastItem.onDestroy();
                                }
                            }
                        } catch (Throwable th) {
                            Logger2.error(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", "") + str2 + stringtable.StringDecoder.decode("", ""), th);
                        }
                    }
                    // Must run after every beginBroadcast, otherwise the next broadcast on this
                    // list is refused.
                    remove.finishBroadcast();
                    if (stringtable.StringDecoder.decode("", "").equals(str2)) {
                        // kill unregisters every callback and leaves the list unusable, which
                        // pairs with removing it from the map.
                        remove.kill();
                    }
                }
            }
        } catch (Throwable th2) {
            Logger2.error(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", "") + str2 + stringtable.StringDecoder.decode("", ""), th2);
        }
    }

    @Override 
    public void executeAppOpenAdCallback(String str, String str2) throws RemoteException {
        dispatchAppOpenAdEvent(str, str2);
    }
}
