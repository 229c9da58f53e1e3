/*
 * Binder interface of five control calls (pause, resume, stop, ping, mute), each of which may
 * throw RemoteException.
 */
package app.remote2;

import android.os.IInterface;
import android.os.RemoteException;

public interface ControlInterface extends IInterface {
    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void stop() throws RemoteException;

    void ping() throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;
}
