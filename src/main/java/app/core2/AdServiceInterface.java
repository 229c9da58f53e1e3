/*
 * Declares the calls a native ad exposes across a binder; every one throws RemoteException, so
 * callers must handle a failed remote call on each getter and setter.
 */
package app.core2;

import android.os.RemoteException;

import java.util.List;

import app.remote2.AdListenerDelegate;
import app.remote2.InfoInterface;
import app.remote2.PaidEventParcel;
import app.remote2.RemoteEventSource;
import app.remote2.RemoteStringSource;

/** A loaded native ad as its binder carries it: its text and image assets, its listeners and its click handling. */
public interface AdServiceInterface {
    String getHeadline() throws RemoteException;

    /**
     * Returns a raw List, so the element type is left to the implementation and callers must cast.
     */
    List getImages() throws RemoteException;

    String getBody() throws RemoteException;

    RemoteMetadata getMetadata() throws RemoteException;

    String getCallToAction() throws RemoteException;

    AdListenerDelegate getListenerDelegate() throws RemoteException;

    ServiceInterface3 getServiceInterface() throws RemoteException;

    void setCustomClickListener(CustomClickListener listener) throws RemoteException;

    void cancelClick() throws RemoteException;

    /**
     * Like getImages, this returns a raw List with no declared element type.
     */
    List getReasons() throws RemoteException;

    boolean isMuteEnabled() throws RemoteException;

    void setPairService(RemoteStringSource source) throws RemoteException;

    void setEventSource(RemoteEventSource source) throws RemoteException;

    void recordClickGesture() throws RemoteException;

    void performCustomAction() throws RemoteException;

    boolean isCustomClickEnabled() throws RemoteException;

    InfoInterface getInfo() throws RemoteException;

    void setPaidEventService(PaidEventParcel service) throws RemoteException;
}
