/*
 * Keeps a video listener and a remote listener delegate under one lock, and whenever both are set,
 * wraps the listener in an adapter and passes it to the delegate. Because setDelegate re-sends the
 * current listener, the two setters may be called in either order. setDelegate calls setListener
 * while already holding the lock, which works because Java monitors are reentrant; remote failures
 * are only logged.
 */
package app.ads2;

import android.os.RemoteException;

import app.remote2.AdListenerAdapter;
import app.remote2.AdListenerDelegate;

import app.core2.Logger2;

import app.strings.StringDecoder;

import javax.annotation.concurrent.GuardedBy;

public final class SynchronizedListenerHolder {
  public final Object lock = new Object();

  @GuardedBy("lock")
  public VideoListener listener;

  @GuardedBy("lock")
  public AdListenerDelegate delegate;

  public final void setListener(VideoListener listener) {
    synchronized (lock) {
      this.listener = listener;
      if (delegate != null) {
        try {
          delegate.setCallback(new AdListenerAdapter(listener));
        } catch (RemoteException e) {
          Logger2.errorWithThrowable(StringDecoder.decode("", ""), e);
        }
      }
    }
  }

  public final void setDelegate(AdListenerDelegate delegate) {
    synchronized (lock) {
      this.delegate = delegate;
      if (this.listener != null) {
        setListener(this.listener);
      }
    }
  }

  public abstract static class VideoListener {
    public void onVideoStart() {}
    public void onVideoPlay() {}
    public void onVideoPause() {}
    public void onVideoEnd() {}
  }

}
