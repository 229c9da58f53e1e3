/*
 * Declares the abstract binder operations of a full-screen ad: lifecycle calls that take an
 * ObjectWrapper, loading with a request parcel and a StatusCallback, listener setters, and queries
 * for readiness, version, extras and video controller. Every method throws RemoteException.
 */
package app.core2;

import android.os.Bundle;
import android.os.RemoteException;

import app.remote2.AdRequestParcel;
import app.remote2.InfoInterface;
import app.remote2.PaidEventParcel;
import app.util.WebUtils;
import app.wrapper.ObjectWrapper;

/** A full-screen ad across the binder: it loads on a request, reports through its callbacks and is shown in an activity. */
public abstract class AdStubBase {
    public abstract void destroy(ObjectWrapper objectWrapper) throws RemoteException;

    public abstract Bundle getExtras() throws RemoteException;

    public abstract SessionInfo getAppEventListener() throws RemoteException;

    public abstract InfoInterface getVideoController() throws RemoteException;

    public abstract String getVersion() throws RemoteException;

    public abstract boolean isReady() throws RemoteException;

    /**
     * loadAd and requestAd share one signature, so the name a caller uses decides which subclass
     * method runs.
     */
    public abstract void loadAd(AdRequestParcel adRequestParcel, StatusCallback statusCallback) throws RemoteException;

    /**
     * destroy and pause both take an ObjectWrapper; pause also takes a flag whose handling is left
     * to subclasses.
     */
    public abstract void pause(ObjectWrapper objectWrapper, boolean z) throws RemoteException;

    public abstract void requestAd(AdRequestParcel adRequestParcel, StatusCallback statusCallback) throws RemoteException;

    public abstract void onAdClicked(WebUtils webUtils) throws RemoteException;

    public abstract void onPaidEvent(PaidEventParcel paidEventParcel) throws RemoteException;

    public abstract void setAdListener(IResultCallback iResultCallback) throws RemoteException;

    public abstract void setAdMetadataListener(ParcelableStringPair parcelableStringPair) throws RemoteException;

    public abstract void setImmersive(boolean z) throws RemoteException;

    public abstract void setOnCompleteListener(CompletionListener completionListener) throws RemoteException;
}
