/*
 * Runnable that, on the consent manager's worker thread, takes a request snapshot from
 * buildRequestInfo and passes a ListFetchTask to the client's runOrQueue. The ListFetchTask
 * carries the callback reference, package name, app id and that snapshot.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class ClientCallbackTask implements Runnable 
{
  public final EventSink owner;
  public final AtomicReference callback;
  public final String packageName;
  public final String appId;

  public ClientCallbackTask (final EventSink eventManager, final AtomicReference callback, final String str,
      final String str2)
  {
    this.owner = eventManager;
    this.callback = callback;
    this.packageName = str;
    this.appId = str2;
  }

  @Override
  public final void run ()
  {
    final AnalyticsServiceClient client = this.owner.context.getConsentManager ();
    final AtomicReference callback = this.callback;
    final String packageName = this.packageName;
    final String appId = this.appId;
    // Both checks run before buildRequestInfo, so the task must run on the client's worker thread
    // after the client is initialized.
    client.checkOnWorkerThread ();
    client.checkInitialized ();
    final ConditionalUserProperty property = client.buildRequestInfo (false);
    client.runOrQueue (new ListFetchTask (client, callback, packageName, appId, property));
  }
}
