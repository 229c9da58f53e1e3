// Stands in for the Pangle SDK's AIDL listener ICommonPermissionListener (com.bytedance.sdk.openadsdk), not in the project:
// the cross-process callback that the multipro callback registries broadcast to.
package com.bytedance.sdk.openadsdk;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICommonPermissionListener extends IInterface {
    void onGranted() throws RemoteException;

    void onDenied(String permission) throws RemoteException;
}
