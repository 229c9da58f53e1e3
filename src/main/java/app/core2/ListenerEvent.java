package app.core2;

import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public interface ListenerEvent {
    ObjectWrapper getStub() throws RemoteException;
}
