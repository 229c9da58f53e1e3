package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/** The ad service's delegate of a native ad view: it keeps the view's asset views and the native ad bound to it. */
public interface NativeViewDelegate extends IInterface {
    void setAssetView(String name, ObjectWrapper view) throws RemoteException;

    ObjectWrapper getAssetView(String name) throws RemoteException;

    void bind(ObjectWrapper nativeAd) throws RemoteException;

    void destroy() throws RemoteException;

    void onProgress(ObjectWrapper wrapper, int param) throws RemoteException;

    void attach(ObjectWrapper view) throws RemoteException;

    void detach(ObjectWrapper view) throws RemoteException;

    void setListener(ListenerEvent listener) throws RemoteException;

    void refresh(ObjectWrapper view) throws RemoteException;
}
