/*
 * Declares hooks for five listener kinds (app open, dislike closed, full-screen video, reward
 * video and permission), each keyed by a code id string. Every body is empty, so a subclass
 * overrides only the hooks of its own kind and the rest stay no-ops. Only dislike listeners have
 * an unregister hook, and the permission kind is fired by broadcast instead of an execute call.
 * Each hook declares RemoteException, so overrides may throw it.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.IAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.ICommonPermissionListener;
import com.bytedance.sdk.openadsdk.IDislikeClosedListener;
import com.bytedance.sdk.openadsdk.IFullScreenVideoAdInteractionListener;
import com.bytedance.sdk.openadsdk.IRewardAdInteractionListener;

/**
 * The listener registries' common face: each registry answers the calls of its own kind, the others do nothing.
 */
public abstract class AidlCallbackBase {

    public void registerAppOpenAdListener(String codeId, IAppOpenAdInteractionListener listener) throws RemoteException {
    }

    public void executeAppOpenAdCallback(String codeId, String eventType) throws RemoteException {
    }

    public void registerDisLikeClosedListener(String codeId, IDislikeClosedListener listener) throws RemoteException {
    }

    public void unregisterDisLikeClosedListener(String codeId) throws RemoteException {
    }

    public void executeDisLikeClosedCallback(String codeId, String eventType) throws RemoteException {
    }

    public void registerFullVideoListener(String codeId, IFullScreenVideoAdInteractionListener listener) throws RemoteException {
    }

    public void executeFullVideoCallback(String codeId, String eventType) throws RemoteException {
    }

    public void registerRewardVideoListener(String codeId, IRewardAdInteractionListener listener) throws RemoteException {
    }

    /**
     * Besides the event type, the reward callback carries the reward verification flag, the reward
     * amount and name, and an error code and message.
     */
    public void executeRewardVideoCallback(String codeId, String eventType, boolean rewardVerify, int rewardAmount,
            String rewardName, int errorCode, String errorMsg) throws RemoteException {
    }

    public void registerPermissionListener(String codeId, ICommonPermissionListener listener) throws RemoteException {
    }

    /**
     * Takes the denied permission's name alongside the code id.
     */
    public void broadcastPermissionListener(String codeId, String deniedPermission) throws RemoteException {
    }
}
