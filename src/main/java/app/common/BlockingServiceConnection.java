/*
 * Lets a caller block on the asynchronous service-binding callback. onServiceConnected queues each
 * IBinder it receives, and awaitBinder takes one from the queue, waiting up to 10 seconds. Each
 * instance serves only one awaitBinder call.
 */
package app.common;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.base.Preconditions;
import app.strings.StringDecoder;

/**
 * Implementation of ServiceConnection that allows for blocking usage.
 */
public final class BlockingServiceConnection implements ServiceConnection {
  public final LinkedBlockingQueue<IBinder> binders =
      new LinkedBlockingQueue<>();
  /**
   * Set by the first awaitBinder call before it waits, so even a call that timed out makes every
   * later call throw IllegalStateException.
   */
  public boolean used = false;

  public BlockingServiceConnection() {
  }

  public final IBinder awaitBinder() throws InterruptedException, TimeoutException {
    // Must run off the main thread, because the poll below can block for up to 10000 ms.
    Preconditions.checkNotMainThread(StringDecoder.decode(
        "", ""));
    if (used) {
      throw new IllegalStateException(
          StringDecoder.decode("",
          ""));
    }
    used = true;

    IBinder service = binders.poll(10000, TimeUnit.MILLISECONDS);

    if (service != null) {
      return service;
    }
    throw new TimeoutException(
        StringDecoder.decode("", ""));
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
    binders.add(service);
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
  }
}
