package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Binder interface of a native ad: its images (as binders), its mute reasons, its main image and attribution. */
public interface RemoteNativeAd extends IInterface {
    List getImages() throws RemoteException;

    List getReasons() throws RemoteException;

    RemoteImage getMainImage() throws RemoteException;

    IInterface getAttribution() throws RemoteException;
}
