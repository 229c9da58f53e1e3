package app.remote2;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.RemoteObject;

public interface ViewMapListener extends IInterface {
    void onViewMapped(String str, RemoteObject objectWrapper, RemoteObject objectWrapper2) throws RemoteException;
}
