/*
 * Callback interface on the binder IInterface base for load, display and error notifications.
 * Every method may throw RemoteException, and an error arrives either as an AdErrorParcel or as a
 * plain integer code.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;

public interface IResultCallback extends IInterface {

    void onLoaded() throws RemoteException;

    void onAdInfo(AdErrorParcel error) throws RemoteException;

    void onDismiss() throws RemoteException;

    void onShow() throws RemoteException;

    void onPayload(PayloadParcel payload) throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    void onClose() throws RemoteException;
}
