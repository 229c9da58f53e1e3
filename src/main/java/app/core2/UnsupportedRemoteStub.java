/*
 * A SessionServiceFactory that only stores and returns a callback. Every playback and state method
 * throws RemoteException, so callers see each of those calls as a failed remote call.
 */
package app.core2;

import android.os.RemoteException;

import app.remote2.ControlInterface;
import app.remote2.SessionServiceFactory;

public final class UnsupportedRemoteStub extends SessionServiceFactory {
  /**
   * The lock serializes setCallback and getCallback.
   */
  public final Object lock = new Object();
  /**
   * Null until setCallback runs; getCallback returns the last value set, which may be null.
   */
  public volatile ControlInterface remoteCallback;

  @Override
  public final void setCallback(ControlInterface callback) throws RemoteException {
    synchronized (lock) {
      this.remoteCallback = callback;
    }
  }

  @Override
  public final ControlInterface getCallback() throws RemoteException {
    synchronized (lock) {
      return this.remoteCallback;
    }
  }

  @Override
  public final boolean isReady() throws RemoteException {
    throw new RemoteException();
  }

  @Override
  public final void play() throws RemoteException {
    throw new RemoteException();
  }

  @Override
  public final void pause() throws RemoteException {
    throw new RemoteException();
  }

  @Override
  public final float getAspectRatio() throws RemoteException {
    throw new RemoteException();
  }

  @Override
  public final boolean isMuted() throws RemoteException {
    throw new RemoteException();
  }

  @Override
  public final void setMuted(boolean z) throws RemoteException {
    throw new RemoteException();
  }

  @Override
  public final float getCurrentTime() throws RemoteException {
    throw new RemoteException();
  }

  @Override
  public final float getVolume() throws RemoteException {
    throw new RemoteException();
  }

  @Override
  public final int getDuration() throws RemoteException {
    throw new RemoteException();
  }

  @Override
  public final boolean isPlaying() throws RemoteException {
    throw new RemoteException();
  }

  @Override
  public final void stop() throws RemoteException {
    throw new RemoteException();
  }
}
