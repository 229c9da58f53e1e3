package app.remote2;

import android.os.IInterface;
import android.os.RemoteException;

// AdListenerDelegate: the video controller of an ad across the binder (times, volume, its lifecycle callbacks).
public interface AdListenerDelegate extends IInterface {
    float getVolume() throws RemoteException;

    void setServiceCallback(ControlInterface callback) throws RemoteException;

    float getDuration() throws RemoteException;

    ControlInterface getServiceCallback() throws RemoteException;

    float getPosition() throws RemoteException;
}
