/*
 * Runnable that, on the consent manager's worker thread, builds a request snapshot and passes a
 * FetchTask2 to the client's runOrQueue. It does the same as ClientCallbackTask but also forwards
 * a boolean flag to FetchTask2.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class ClientEventTask implements Runnable 
{
  public final EventSink owner;
  public final AtomicReference callback;
  public final String packageName;
  public final String appId;
  /**
   * Passed unchanged as the last argument of FetchTask2.
   */
  public final boolean enabled;

  public ClientEventTask (final EventSink eventManager, final AtomicReference atomicReference,
      final String str, final String str2, final boolean flag)
  {
    this.owner = eventManager;
    this.callback = atomicReference;
    this.packageName = str;
    this.appId = str2;
    this.enabled = flag;
  }

  @Override
  public final void run ()
  {
    final AnalyticsServiceClient client = this.owner.context.getConsentManager ();
    final AtomicReference callback = this.callback;
    final String packageName = this.packageName, appId = this.appId;
    final boolean enabled = this.enabled;
    // Thread and initialization checks come first, so running this on any other thread or before
    // setup fails there.
    client.checkOnWorkerThread ();
    client.checkInitialized ();
    final ConditionalUserProperty property = client.buildRequestInfo (false);
    client.runOrQueue (new FetchTask2 (client, callback, packageName, appId, property, enabled));
  }
}
