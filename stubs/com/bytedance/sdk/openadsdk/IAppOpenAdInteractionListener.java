// Stands in for the Pangle SDK's AIDL listener IAppOpenAdInteractionListener (com.bytedance.sdk.openadsdk), not in the project:
// the cross-process callback that the multipro callback registries broadcast to.
package com.bytedance.sdk.openadsdk;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAppOpenAdInteractionListener extends IInterface {
    void onAdShow() throws RemoteException;

    void onAdClicked() throws RemoteException;

    void onAdSkip() throws RemoteException;

    void onAdTimeOver() throws RemoteException;

    void onDestroy() throws RemoteException;
}
