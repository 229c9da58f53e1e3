/*
 * Keeps, for each code id, a RemoteCallbackList with the reward video listener registered across
 * processes, and passes named events on to it. Registering again for a code id replaces its list.
 * executeRewardVideoCallback forwards each event and its reward fields to the synchronized
 * dispatchEvent, which picks one listener method by matching the event against decoded constants.
 * One event type takes the list out of the map before the broadcast, and a decoded event type
 * kills the list after it. The map is static and shared by every instance, and getInstance lazily
 * creates one shared instance.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.IRewardAdInteractionListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RewardVideoCallbackRegistry extends AidlCallbackBase {
    /**
     * Volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile RewardVideoCallbackRegistry instance;

    /**
     * Shared by every instance because it is static; each method that uses it is also
     * synchronized.
     */
    private static Map<String, RemoteCallbackList<IRewardAdInteractionListener>> listeners =
            Collections.synchronizedMap(new HashMap<String, RemoteCallbackList<IRewardAdInteractionListener>>());

    public static RewardVideoCallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (RewardVideoCallbackRegistry.class) {
                if (instance == null) {
                    instance = new RewardVideoCallbackRegistry();
                }
            }
        }
        return instance;
    }

    @Override
    synchronized public void registerRewardVideoListener(String codeId, IRewardAdInteractionListener listener) throws RemoteException {
        // Each call builds a new list, so the latest listener for a code id replaces any earlier
        // one.
        RemoteCallbackList<IRewardAdInteractionListener> callbackList = new RemoteCallbackList<IRewardAdInteractionListener>();
        callbackList.register(listener);
        listeners.put(codeId, callbackList);
    }

    /**
     * The reward and error arguments are passed on only for the reward-verify branch; every other
     * event ignores them.
     */
    private synchronized void dispatchEvent(String codeId, String event, boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        try {
            if (listeners != null) {
                android.os.RemoteCallbackList<com.bytedance.sdk.openadsdk.IRewardAdInteractionListener> callbackList = null;
                // One event type also unregisters the listeners of this code id
                if (StringTable.StringDecoder.decode("", "").equals(event)) {
                    // Removing first still delivers this event to the listener, but later calls
                    // for the code id find no list.
                    callbackList = listeners.remove(codeId);
                } else {
                    callbackList = listeners.get(codeId);
                }

                // No registration for the code id means no callback is made.
                if (callbackList != null) {
                    // n is the count of live callbacks: at most 1 here, and 0 if the remote
                    // process died.
                    int n = callbackList.beginBroadcast();
                    for (int i = 0; i < n; i++) {
                        IRewardAdInteractionListener listener = null;
                        // A catch per listener keeps one failing remote call from stopping the
                        // broadcast or skipping finishBroadcast.
                        try {
                            listener = callbackList.getBroadcastItem(i);
                            if (listener != null) {
                                // Events matching no branch are ignored without error.
                                if (StringTable.StringDecoder.decode("", "").equals(event)) {
                                    listener.onAdShow();
                                } else if (StringTable.StringDecoder.decode("", "").equals(event)) {
                                    listener.onAdClose();
                                } else if (StringTable.StringDecoder.decode("", "").equals(event)) {
                                    listener.onVideoComplete();
                                } else if (StringTable.StringDecoder.decode("", "").equals(event)) {
                                    listener.onVideoError();
                                } else if (StringTable.StringDecoder.decode("", "").equals(event)) {
                                    listener.onAdVideoBarClick();
                                } else if (StringTable.StringDecoder.decode("", "").equals(event)) {
                                    // Forwards the verify flag, amount, name, error code and
                                    // message exactly as received.
                                    listener.onRewardVerify(rewardVerify, rewardAmount, rewardName, errorCode, errorMsg);
                                } else if (StringTable.StringDecoder.decode("", "").equals(event)) {
                                    listener.onSkippedVideo();
                                } else if (StringTable.StringDecoder.decode("", "").equals(event)) {
                                    listener.onDestroy();
                                }
                            }
                        } catch (Throwable th) {
                            Logger2.logError(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "") + event + StringTable.StringDecoder.decode("", ""), th);
                        }
                    }
                    // Must follow beginBroadcast before another broadcast on this list can begin.
                    callbackList.finishBroadcast();
                    if (StringTable.StringDecoder.decode("", "").equals(event)) {
                        // kill unregisters every callback and makes the list refuse later
                        // registrations.
                        callbackList.kill();
                    }
                }
            }
        } catch (Throwable th) {
            // Logs any other failure so it never reaches the cross-process caller.
            Logger2.logError(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "") + event + StringTable.StringDecoder.decode("", ""), th);
        }
    }

    @Override
    public void executeRewardVideoCallback(java.lang.String codeId, final java.lang.String eventType, final boolean rewardVerify, final int rewardAmount, final java.lang.String rewardName, final int errorCode, final java.lang.String errorMsg) throws android.os.RemoteException {
        // Going through the synchronized method runs dispatch one call at a time against
        // registration.
        dispatchEvent(codeId, eventType, rewardVerify, rewardAmount, rewardName, errorCode, errorMsg);
    }


}
