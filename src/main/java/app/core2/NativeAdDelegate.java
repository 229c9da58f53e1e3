package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import app.remote2.AdListenerDelegate;
import app.remote2.InfoInterface;
import app.wrapper.ObjectWrapper;

/** Binder interface of a native ad: its texts, images (as binders), logo, info, media view and video controller. */
public interface NativeAdDelegate extends IInterface {
    String getHeadline() throws RemoteException;

    String getBody() throws RemoteException;

    String getCallToAction() throws RemoteException;

    InfoInterface getAdInfo() throws RemoteException;

    ObjectWrapper getMediaView() throws RemoteException;

    List getImages() throws RemoteException;

    List getTexts() throws RemoteException;

    RemoteMetadata getLogo() throws RemoteException;

    AdListenerDelegate getMedia() throws RemoteException;
}
