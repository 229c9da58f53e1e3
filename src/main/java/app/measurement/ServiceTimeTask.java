/*
 * Runnable that resets the sink's data for the stored timestamp, passing true, and then asks the
 * consent manager to fetch the app instance id. The fetch gets a fresh AtomicReference that this
 * task never reads.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceTimeTask implements Runnable 
{
  public final EventSink owner;
  public final long timestamp;

  public ServiceTimeTask (final EventSink owner, final long timestamp)
  {
    this.owner = owner;
    this.timestamp = timestamp;
  }

  @Override
  public final void run ()
  {
    this.owner.resetData (this.timestamp, true);
    this.owner.context.getConsentManager ().fetchAppInstanceId (new AtomicReference <> ());
  }
}
