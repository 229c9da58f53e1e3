/*
 * A binder interface for driving a remote media controller. It covers session info, string
 * key-value pairs, playback state, transport commands, seeking, volume, the media id, and adding
 * and removing listeners. Every method declares RemoteException, which is thrown when the call
 * across processes fails, so each call site must handle it.
 */
package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMediaController extends IInterface {

    void setSessionInfo(RemoteSessionInfo sessionInfo)
            throws RemoteException;

    void putString(String key, String value)
            throws RemoteException;

    void play()
            throws RemoteException;

    void pause()
            throws RemoteException;

    void setPlaybackState(JsonParcelable state)
            throws RemoteException;

    void sendCustomAction(int m,String extras)
            throws RemoteException;

    void sendCommand(Command command, String val)
            throws RemoteException;

    void prepare()
            throws RemoteException;

    void skipToNext()
            throws RemoteException;

    void skipToPrevious()
            throws RemoteException;

    void fastForward()
            throws RemoteException;

    void rewind()
            throws RemoteException;

    void resume()
            throws RemoteException;

    void setVolume(int videoId)
            throws RemoteException;

    void seekTo(int videoId)
            throws RemoteException;

    void stop()
            throws RemoteException;

    void release()
            throws RemoteException;

    void reset()
            throws RemoteException;

    void setMediaId(String mediaId)
            throws RemoteException;

    void addListener(app.remote2.AdErrorParcel listener)
            throws RemoteException;

    void removeListener(app.remote2.AdErrorParcel listener)
            throws RemoteException;
}
