package app.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.strings.StringDecoder;

public final class AppChangeReceiver extends BroadcastReceiver 
{
  public final EventProcessor host;
  public boolean connected;
  public boolean registered;

  public AppChangeReceiver (final EventProcessor host)
  {
    this.host = host;
  }

  public final void unregister ()
  {
    this.host.assertWorkerThread ();
    this.host.scheduler ().ensureOnThread ();
    this.host.scheduler ().ensureOnThread ();
    if (!this.registered)
    {
      return;
    }
    this.host.logger ().verboseLog.logMessage (StringDecoder.decode ("", ""));
    this.registered = false;
    this.connected = false;
    final Context context = this.host.appContext.context;
    try
    {
      context.unregisterReceiver (this);
    }
    catch (final IllegalArgumentException e)
    {
      this.host.logger ().errorLog.logWithArg (StringDecoder.decode ("", ""), e);
    }
  }

  @Override
  public final void onReceive (final Context context, final Intent intent)
  {
    this.host.assertWorkerThread ();
    final String action = intent.getAction ();
    this.host.logger ().verboseLog.logWithArg (StringDecoder.decode ("", ""), action);
    if (StringDecoder.decode ("", "").equals (action))
    {
      final NetworkStatusHelper networkHelper = this.host.networkHelper;
      EventProcessor.requireInitialized (networkHelper);
      final boolean k = networkHelper.isNetworkConnected ();
      if (this.connected != k)
      {
        this.connected = k;
        this.host.scheduler ().post (new NetworkChangeTask (this, k));
        return;
      }
    }
    else
    {
      this.host.logger ().warningLog.logWithArg (StringDecoder.decode ("", ""),
        action);
    }
  }
}
