package app.core2;

import android.os.RemoteException;

/** The remote listener PlayerListenerHub tells of the player's events (its remoteRef). */
public interface RemotePlayerListener {
    void onRelease() throws RemoteException;

    void onPause() throws RemoteException;

    void onPrepared() throws RemoteException;

    void onComplete() throws RemoteException;

    void onResume() throws RemoteException;

    void onBuffering() throws RemoteException;

    void onMetadata(Metadata metadata) throws RemoteException;

    void onError(int errorCode) throws RemoteException;
}
