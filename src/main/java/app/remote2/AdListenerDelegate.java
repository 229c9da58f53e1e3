/*
 * Declares the controller calls in the same order as the transaction codes that
 * SessionServiceFactory dispatches, 1 for play up to 13 for stop. Every call may throw
 * RemoteException from the binder.
 */
package app.remote2;

import android.os.IInterface;
import android.os.RemoteException;

// AdListenerDelegate: the video controller of an ad across the binder (playback, mute, times, its lifecycle callbacks).
public interface AdListenerDelegate extends IInterface {
    void play() throws RemoteException;

    void pause() throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;

    boolean isMuted() throws RemoteException;

    int getDuration() throws RemoteException;

    float getCurrentTime() throws RemoteException;

    float getVolume() throws RemoteException;

    /**
     * The callback may be null, because code 8 passes null when the sender wrote no binder.
     */
    void setCallback(ControlInterface callback) throws RemoteException;

    float getAspectRatio() throws RemoteException;

    boolean isReady() throws RemoteException;

    ControlInterface getCallback() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void stop() throws RemoteException;
}
