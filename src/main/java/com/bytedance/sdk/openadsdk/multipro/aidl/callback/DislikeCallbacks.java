/*
 * Routes dislike-closed events to listeners registered from other processes, keyed by a string.
 * registerDisLikeClosedListener puts a new RemoteCallbackList holding one listener under the key,
 * replacing any earlier one. unregisterDisLikeClosedListener drops the key's list.
 * executeDisLikeClosedCallback broadcasts to that list and calls onItemClickClosed only when the
 * event name equals a decoded constant. Entries stay in the map after dispatch, so one listener
 * can receive repeated events until it is unregistered.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.IDislikeClosedListener;

import java.util.concurrent.ConcurrentHashMap;

public class DislikeCallbacks extends AidlCallbackBase {
    private static volatile DislikeCallbacks instance;
    /**
     * ConcurrentHashMap rejects null keys, so registering under a null key throws
     * NullPointerException.
     */
    public static ConcurrentHashMap<String, RemoteCallbackList<IDislikeClosedListener>> dislikeListeners = new ConcurrentHashMap<>();


    /**
     * Double-checked locking on the class; the volatile field makes the published instance visible
     * to other threads.
     */
    public static DislikeCallbacks getInstance() {
        if (instance == null) {
            synchronized (DislikeCallbacks.class) {
                if (instance == null) {
                    instance = new DislikeCallbacks();
                }
            }
        }
        return instance;
    }

    @Override 
    public synchronized void registerDisLikeClosedListener(String str, IDislikeClosedListener iDislikeClosedListener) throws RemoteException {
        // Each registration gets its own list, so only the latest listener for a key is kept.
        RemoteCallbackList<IDislikeClosedListener> remoteCallbackList = new RemoteCallbackList<>();
        remoteCallbackList.register(iDislikeClosedListener);
        dislikeListeners.put(str, remoteCallbackList);
    }

    @Override 
    public void unregisterDisLikeClosedListener(String str) throws RemoteException {
        // Returning early also keeps a null key away from ConcurrentHashMap.remove, which would
        // throw on it.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        dislikeListeners.remove(str);
    }

    /**
     * Synchronized so two dispatches never hold a broadcast open on the same list at once.
     */
    private synchronized void dispatchDislikeEvent(String str, String str2) {
        try {
            ConcurrentHashMap<String, RemoteCallbackList<IDislikeClosedListener>> concurrentHashMap = dislikeListeners;
            if (concurrentHashMap != null) {
                RemoteCallbackList<IDislikeClosedListener> remoteCallbackList = concurrentHashMap.get(str);
                if (remoteCallbackList != null) {
                    // The count covers only callbacks whose processes are still alive at this
                    // moment.
                    int beginBroadcast = remoteCallbackList.beginBroadcast();
                    for (int i = 0; i < beginBroadcast; i++) {
                        try {
                            IDislikeClosedListener broadcastItem = remoteCallbackList.getBroadcastItem(i);
                            // Event names other than the matching constant pass through without
                            // calling the listener.
                            if (broadcastItem != null && stringtable.StringDecoder.decode("", "").equals(str2)) {
                                broadcastItem.onItemClickClosed();
                            }
                        } catch (Throwable th) {
                            Logger2.error(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", "") + str2 + stringtable.StringDecoder.decode("", ""), th);
                        }
                    }
                    // Closes the broadcast opened above so the list can be broadcast again; unlike
                    // a removal, the list stays registered.
                    remoteCallbackList.finishBroadcast();
                }
            }
        } catch (Throwable th2) {
            Logger2.error(stringtable.StringDecoder.decode("", ""), stringtable.StringDecoder.decode("", "") + str2 + stringtable.StringDecoder.decode("", ""), th2);
        }
    }

    @Override 
    public void executeDisLikeClosedCallback(String str, String str2) throws RemoteException {
        dispatchDislikeEvent(str, str2);
    }
}
