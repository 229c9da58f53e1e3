/*
 * Listens for broadcasts and, when connectivity changes, asks the host EventProcessor to schedule
 * an upload. onReceive checks the action against one expected value, reads the state from
 * NetworkStatusHelper, and posts a NetworkChangeTask to the host scheduler only when that state
 * differs from the stored one. unregister resets the stored flags and detaches the receiver from
 * the application context.
 */
package app.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.strings.StringDecoder;

public final class AppChangeReceiver extends BroadcastReceiver 
{
  public final EventProcessor host;
  /**
   * Last connectivity state seen; a broadcast that reports the same state posts nothing, so
   * repeated notifications don't trigger extra uploads.
   */
  public boolean connected;
  public boolean registered;

  public AppChangeReceiver (final EventProcessor host)
  {
    this.host = host;
  }

  public final void unregister ()
  {
    this.host.requireReady ();
    this.host.getScheduler ().checkOnWorkerThread ();
    this.host.getScheduler ().checkOnWorkerThread ();
    // A call while not registered does nothing, so calling unregister twice is harmless.
    if (!this.registered)
    {
      return;
    }
    this.host.getLogger().verboseLogger.logMessage (StringDecoder.decode ("", ""));
    // Flags are cleared before unregisterReceiver, so the receiver is marked unregistered even
    // when that call fails.
    this.registered = false;
    this.connected = false;
    final Context context = this.host.appContext.context;
    try
    {
      context.unregisterReceiver (this);
    }
    catch (final IllegalArgumentException e)
    {
      // An IllegalArgumentException from the context is only logged, not rethrown.
      this.host.getLogger().errorLogger.logWithArg (StringDecoder.decode ("", ""), e);
    }
  }

  @Override
  public final void onReceive (final Context context, final Intent intent)
  {
    this.host.requireReady ();
    final String action = intent.getAction ();
    this.host.getLogger().verboseLogger.logWithArg (StringDecoder.decode ("", ""), action);
    if (StringDecoder.decode ("", "").equals (action))
    {
      final NetworkStatusHelper networkHelper = this.host.logFactory;
      EventProcessor.requireInitialized (networkHelper);
      final boolean k = networkHelper.isNetworkConnected ();
      // Example: stored false, network now up (k true) gives field true and one task posted; a
      // later broadcast that still reads true posts nothing.
      if (this.connected != k)
      {
        this.connected = k;
        this.host.getScheduler ().post (new NetworkChangeTask (this, k));
        return;
      }
    }
    else
    {
      // Any other action is logged as a warning and otherwise ignored.
      this.host.getLogger().warnLogger.logWithArg (StringDecoder.decode ("", ""),
        action);
    }
  }
}
