// Stands in for the Pangle SDK's AIDL listener IRewardAdInteractionListener (com.bytedance.sdk.openadsdk), not in the project:
// the cross-process callback that the multipro callback registries broadcast to.
package com.bytedance.sdk.openadsdk;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRewardAdInteractionListener extends IInterface {
    void onAdShow() throws RemoteException;

    void onAdClose() throws RemoteException;

    void onVideoComplete() throws RemoteException;

    void onVideoError() throws RemoteException;

    void onAdVideoBarClick() throws RemoteException;

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) throws RemoteException;

    void onSkippedVideo() throws RemoteException;

    void onDestroy() throws RemoteException;
}
