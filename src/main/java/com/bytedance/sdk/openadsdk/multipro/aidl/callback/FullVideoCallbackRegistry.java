/*
 * Keeps, for each code id, a RemoteCallbackList with the full-screen video listener registered
 * across processes, and passes named events on to it. Registering again for a code id replaces its
 * list instead of adding to it. Events come in through executeFullVideoCallback, which forwards to
 * the synchronized dispatchEvent. One event type takes the list out of the map before the
 * broadcast, so later events for that code id find nothing. The map is static and shared by every
 * instance, and getInstance lazily creates one shared instance.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.IFullScreenVideoAdInteractionListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FullVideoCallbackRegistry extends AidlCallbackBase {
    /**
     * Volatile is needed so the double-checked locking in getInstance never hands another thread a
     * partly built object.
     */
    private static volatile FullVideoCallbackRegistry instance;

    /**
     * Single get, put and remove calls are synchronized by the wrapper, and the methods that touch
     * the map are also synchronized on the instance.
     */
    private static Map<String, RemoteCallbackList<IFullScreenVideoAdInteractionListener>> listeners =
            Collections.synchronizedMap(new HashMap<String, RemoteCallbackList<IFullScreenVideoAdInteractionListener>>());

    /**
     * The outer null check skips the lock once the instance exists, and the inner check stops two
     * racing threads from each creating one.
     */
    public static FullVideoCallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (FullVideoCallbackRegistry.class) {
                if (instance == null) {
                    instance = new FullVideoCallbackRegistry();
                }
            }
        }
        return instance;
    }

    @Override
    synchronized public void registerFullVideoListener(String codeId, IFullScreenVideoAdInteractionListener listener) throws RemoteException {
        // A fresh list per call means each code id holds at most one registered listener, the
        // latest one.
        RemoteCallbackList<IFullScreenVideoAdInteractionListener> callbackList = new RemoteCallbackList<IFullScreenVideoAdInteractionListener>();
        callbackList.register(listener);
        listeners.put(codeId, callbackList);
    }

    private synchronized void dispatchEvent(String codeId, String event) {
        try {
            if (listeners != null) {
                android.os.RemoteCallbackList<com.bytedance.sdk.openadsdk.IFullScreenVideoAdInteractionListener> callbackList = null;
                // One event type also unregisters the listeners of this code id
                if (StringTable.StringDecoder.decode("", "").equals(event)) {
                    // Removing before the broadcast lets the listener still get this last event,
                    // while later lookups for the code id return null.
                    callbackList = listeners.remove(codeId);
                } else {
                    callbackList = listeners.get(codeId);
                }

                // A code id that was never registered, or was already removed, dispatches nothing.
                if (callbackList != null) {
                    // beginBroadcast returns the number of live callbacks, 0 if the listener's
                    // process has died, and must be paired with finishBroadcast.
                    int n = callbackList.beginBroadcast();
                    for (int i = 0; i < n; i++) {
                        IFullScreenVideoAdInteractionListener listener = null;
                        // Each listener call has its own catch, so a failing remote call is logged
                        // and the loop goes on.
                        try {
                            listener = callbackList.getBroadcastItem(i);
                            if (listener != null) {
                                // An event matching none of the decoded constants calls nothing.
                                if (StringTable.StringDecoder.decode("", "").equals(event)) {
                                    listener.onAdShow();
                                } else if (StringTable.StringDecoder.decode("", "").equals(event)) {
                                    listener.onAdClose();
                                } else if (StringTable.StringDecoder.decode("", "").equals(event)) {
                                    listener.onVideoComplete();
                                } else if (StringTable.StringDecoder.decode("", "").equals(event)) {
                                    listener.onSkippedVideo();
                                } else if (StringTable.StringDecoder.decode("", "").equals(event)) {
                                    listener.onAdVideoBarClick();
                                } else if (StringTable.StringDecoder.decode("", "").equals(event)) {
                                    listener.onDestroy();
                                }
                            }
                        } catch (Throwable th) {
                            Logger2.logError(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "") + event + StringTable.StringDecoder.decode("", ""), th);
                        }
                    }
                    // Always reached after beginBroadcast, because the inner catch takes every
                    // Throwable from the loop body.
                    callbackList.finishBroadcast();
                    if (StringTable.StringDecoder.decode("", "").equals(event)) {
                        callbackList.kill();
                    }
                }
            }
        } catch (Throwable th) {
            // Any failure is logged here instead of going back to the caller.
            Logger2.logError(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "") + event + StringTable.StringDecoder.decode("", ""), th);
        }
    }

    @Override
    public void executeFullVideoCallback(String codeId, String eventType) throws RemoteException {
        dispatchEvent(codeId, eventType);
    }
}
