/*
 * Client-side proxy that turns each ad-service call into a binder transaction on the wrapped
 * IBinder. Every method obtains a request parcel, writes its arguments in a fixed order and sends
 * it under its own transaction code. Calls that return nothing go through transactVoid, while
 * queries use transactForReply, read the answer from the reply parcel and then recycle it. The
 * order of writes and each code must match what the receiving side reads, so reordering parameters
 * or reusing a code corrupts the call without any local error.
 */
package app.core2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote2.AdListenerDelegate;
import app.remote2.AdRequestParcel;
import app.remote2.AdSize;
import app.remote2.SessionServiceFactory;
import app.strings.MessageBuilder;
import app.wrapper.ObjectWrapper;

public final class AdServiceProxy3 extends RemoteProxy4 implements AdServiceRemote {
  @Override
  public final boolean isReady(ObjectWrapper wrapper) throws RemoteException {
    // Boolean queries read the answer as an int and treat any nonzero value as true; isInitialized
    // and isPaused follow the same pattern under codes 15 and 24.
    Parcel data = obtainRequestParcel();
    ParcelUtils.writeInterface(data, wrapper);
    Parcel reply = transactForReply(17, data);
    boolean isReadyResult = reply.readInt() != 0;
    // Recycling hands the reply parcel back for reuse, so the value is copied into a local before
    // this and the parcel is not touched afterwards.
    reply.recycle();
    return isReadyResult;
  }

  @Override
  public final ClientIdentity getAdInfo() throws RemoteException {
    Parcel data = obtainRequestParcel();
    Parcel reply = transactForReply(2, data);
    // The returned object is rebuilt through ClientIdentity.CREATOR; getAdConfig reads the same
    // layout under code 3.
    ClientIdentity clientIdentity = (ClientIdentity) ParcelUtils.readParcelable(reply, ClientIdentity.CREATOR);
    reply.recycle();
    return clientIdentity;
  }

  @Override
  public final void loadNativeAd(String adUnitId, String adType, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, ServiceCallback2 serviceCallback2, IMediaController mediaController, AdRequestInfo adRequestInfo) throws RemoteException {
    Parcel data = obtainRequestParcel();
    data.writeString(adUnitId);
    data.writeString(adType);
    ParcelUtils.writeParcelable(data, adRequestParcel);
    ParcelUtils.writeInterface(data, wrapper);
    ParcelUtils.writeInterface(data, serviceCallback2);
    ParcelUtils.writeInterface(data, mediaController);
    ParcelUtils.writeParcelable(data, adRequestInfo);
    transactVoid(22, data);
  }

  @Override
  public final ClientIdentity getAdConfig() throws RemoteException {
    Parcel data = obtainRequestParcel();
    Parcel reply = transactForReply(3, data);
    ClientIdentity clientIdentity = (ClientIdentity) ParcelUtils.readParcelable(reply, ClientIdentity.CREATOR);
    reply.recycle();
    return clientIdentity;
  }

  @Override
  public final void loadBannerAd(String adUnitId, String adType, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, ServiceCallback2 serviceCallback2, IMediaController mediaController) throws RemoteException {
    Parcel data = obtainRequestParcel();
    data.writeString(adUnitId);
    data.writeString(adType);
    ParcelUtils.writeParcelable(data, adRequestParcel);
    ParcelUtils.writeInterface(data, wrapper);
    ParcelUtils.writeInterface(data, serviceCallback2);
    ParcelUtils.writeInterface(data, mediaController);
    transactVoid(18, data);
  }

  @Override
  public final void loadInterstitialAd(String adUnitId, String adType, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, IRemoteListener remoteListener, IMediaController mediaController, AdSize adSize) throws RemoteException {
    Parcel data = obtainRequestParcel();
    data.writeString(adUnitId);
    data.writeString(adType);
    ParcelUtils.writeParcelable(data, adRequestParcel);
    ParcelUtils.writeInterface(data, wrapper);
    ParcelUtils.writeInterface(data, remoteListener);
    ParcelUtils.writeInterface(data, mediaController);
    ParcelUtils.writeParcelable(data, adSize);
    transactVoid(13, data);
  }

  @Override
  public final void initialize(ObjectWrapper wrapper, String appId, Bundle extras, Bundle optionalBundle, AdSize adSize, RemoteCallback5 remoteCallback5) throws RemoteException {
    Parcel data = obtainRequestParcel();
    ParcelUtils.writeInterface(data, wrapper);
    data.writeString(appId);
    ParcelUtils.writeParcelable(data, extras);
    ParcelUtils.writeParcelable(data, optionalBundle);
    ParcelUtils.writeParcelable(data, adSize);
    ParcelUtils.writeInterface(data, remoteCallback5);
    transactVoid(1, data);
  }

  @Override
  public final void loadRewardedAd(String adUnitId, String adType, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, RewardedCallback rewardedCallback, IMediaController mediaController) throws RemoteException {
    Parcel data = obtainRequestParcel();
    data.writeString(adUnitId);
    data.writeString(adType);
    ParcelUtils.writeParcelable(data, adRequestParcel);
    ParcelUtils.writeInterface(data, wrapper);
    ParcelUtils.writeInterface(data, rewardedCallback);
    ParcelUtils.writeInterface(data, mediaController);
    transactVoid(23, data);
  }

  @Override
  public final boolean isInitialized(ObjectWrapper wrapper) throws RemoteException {
    Parcel data = obtainRequestParcel();
    ParcelUtils.writeInterface(data, wrapper);
    Parcel reply = transactForReply(15, data);
    boolean isInitializedResult = reply.readInt() != 0;
    reply.recycle();
    return isInitializedResult;
  }

  @Override
  public final AdListenerDelegate getVideoController() throws RemoteException {
    Parcel data = obtainRequestParcel();
    Parcel reply = transactForReply(5, data);
    // The reply holds a binder rather than a parcelable, so it is read with readStrongBinder and
    // wrapped through SessionServiceFactory.asInterface.
    AdListenerDelegate videoController = SessionServiceFactory.asInterface(reply.readStrongBinder());
    reply.recycle();
    return videoController;
  }

  @Override
  public final void loadAppOpenAd(String adUnitId, String adType, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, FullScreenCallback fullScreenCallback, IMediaController mediaController) throws RemoteException {
    Parcel data = obtainRequestParcel();
    data.writeString(adUnitId);
    data.writeString(adType);
    ParcelUtils.writeParcelable(data, adRequestParcel);
    ParcelUtils.writeInterface(data, wrapper);
    ParcelUtils.writeInterface(data, fullScreenCallback);
    ParcelUtils.writeInterface(data, mediaController);
    transactVoid(16, data);
  }

  @Override
  public final void loadAdUnit(String adUnitId, String adType, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, RemoteListener remoteListener, IMediaController mediaController) throws RemoteException {
    Parcel data = obtainRequestParcel();
    data.writeString(adUnitId);
    data.writeString(adType);
    ParcelUtils.writeParcelable(data, adRequestParcel);
    ParcelUtils.writeInterface(data, wrapper);
    ParcelUtils.writeInterface(data, remoteListener);
    ParcelUtils.writeInterface(data, mediaController);
    transactVoid(14, data);
  }

  @Override
  public final boolean isPaused(ObjectWrapper wrapper) throws RemoteException {
    Parcel data = obtainRequestParcel();
    ParcelUtils.writeInterface(data, wrapper);
    Parcel reply = transactForReply(24, data);
    boolean isPausedResult = reply.readInt() != 0;
    reply.recycle();
    return isPausedResult;
  }

  @Override
  public final void setAppId(String appId) throws RemoteException {
    Parcel data = obtainRequestParcel();
    data.writeString(appId);
    transactVoid(19, data);
  }

  @Override
  public final void loadSplashAd(String adUnitId, String adType, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, FullScreenCallback fullScreenCallback, IMediaController mediaController) throws RemoteException {
    Parcel data = obtainRequestParcel();
    data.writeString(adUnitId);
    data.writeString(adType);
    ParcelUtils.writeParcelable(data, adRequestParcel);
    ParcelUtils.writeInterface(data, wrapper);
    ParcelUtils.writeInterface(data, fullScreenCallback);
    ParcelUtils.writeInterface(data, mediaController);
    transactVoid(20, data);
  }

  @Override
  public final void loadRewardedInterstitialAd(String adUnitId, String adType, AdRequestParcel adRequestParcel, ObjectWrapper wrapper, IRemoteListener remoteListener, IMediaController mediaController, AdSize adSize) throws RemoteException {
    Parcel data = obtainRequestParcel();
    data.writeString(adUnitId);
    data.writeString(adType);
    ParcelUtils.writeParcelable(data, adRequestParcel);
    ParcelUtils.writeInterface(data, wrapper);
    ParcelUtils.writeInterface(data, remoteListener);
    ParcelUtils.writeInterface(data, mediaController);
    ParcelUtils.writeParcelable(data, adSize);
    transactVoid(21, data);
  }

  public AdServiceProxy3(IBinder iBinder) {
    super(iBinder, MessageBuilder.build("", ""));
  }
}
