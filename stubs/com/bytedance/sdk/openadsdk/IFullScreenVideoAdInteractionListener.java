// Stands in for the Pangle SDK's AIDL listener IFullScreenVideoAdInteractionListener (com.bytedance.sdk.openadsdk), not in the project:
// the cross-process callback that the multipro callback registries broadcast to.
package com.bytedance.sdk.openadsdk;

import android.os.IInterface;
import android.os.RemoteException;

public interface IFullScreenVideoAdInteractionListener extends IInterface {
    void onAdShow() throws RemoteException;

    void onAdClose() throws RemoteException;

    void onVideoComplete() throws RemoteException;

    void onSkippedVideo() throws RemoteException;

    void onAdVideoBarClick() throws RemoteException;

    void onDestroy() throws RemoteException;
}
