package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/** Binder interface of the logging module: takes its settings, a listener and the payloads to send. */
public interface RemoteControlService extends IInterface {
    void setLevel(int level) throws RemoteException;

    void reset() throws RemoteException;

    void stop() throws RemoteException;

    void setFlag(int flag) throws RemoteException;

    void registerListener(ObjectWrapper wrapper, String token) throws RemoteException;

    void sendPayload(byte[] payload) throws RemoteException;
}
