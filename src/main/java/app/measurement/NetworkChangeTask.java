/*
 * Runnable posted by AppChangeReceiver after a connectivity change; running it asks the receiver's
 * host to schedule an upload.
 */
package app.measurement;

public final class NetworkChangeTask implements Runnable 
{
  public final AppChangeReceiver owner;

  public NetworkChangeTask (final AppChangeReceiver owner, final boolean connected)
  {
    this.owner = owner;
  }

  @Override
  public final void run ()
  {
    this.owner.host.scheduleUpload ();
  }
}
