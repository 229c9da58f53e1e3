/*
 * Helper that reports whether the device has a connected active network, using
 * ConnectivityManager. It needs no setup work, so onInitialize is empty, but initialize must still
 * have run before queries.
 */
package app.measurement;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.strings.StringDecoder;

public final class NetworkStatusHelper extends TrackedHelper 
{
  public NetworkStatusHelper (final EventProcessor host)
  {
    super (host);
  }

  @Override
  public final void onInitialize ()
  {
  }

  /**
   * Returns false when the service lookup is null, when the query throws SecurityException, or
   * when there is no active network.
   */
  public final boolean isNetworkConnected ()
  {
    checkInitialized ();
    final ConnectivityManager connectivityManager = (ConnectivityManager) this.context.context.getSystemService (StringDecoder.decode ("", ""));
    NetworkInfo activeNetworkInfo = null;
    if (connectivityManager != null)
    {
      try
      {
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo ();
      }
      catch (SecurityException unused)
      {
      }
    }
    final boolean flag = activeNetworkInfo != null && activeNetworkInfo.isConnected ();
    return flag;
  }
}
