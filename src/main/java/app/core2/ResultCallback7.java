/*
 * Callback interface for ad lifecycle events, built on IInterface. Each method can throw
 * RemoteException, and only onAdMetadata carries data, an AdErrorParcel.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;

public interface ResultCallback7 extends IInterface {
  void onAdLoaded() throws RemoteException;

  void onAdFailed() throws RemoteException;

  void onAdClicked() throws RemoteException;

  void onAdMetadata(AdErrorParcel errorInfo) throws RemoteException;

  void onAdClosed() throws RemoteException;
}
