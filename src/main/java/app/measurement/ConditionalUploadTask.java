/*
 * Runnable that sends batched events through the client's bound service and then flushes the
 * client's pending tasks. If no service is bound, it logs an error and does nothing else.
 */
package app.measurement;

import app.base.Preconditions;
import app.strings.StringDecoder;

public final class ConditionalUploadTask implements Runnable 
{
  public final AnalyticsServiceClient host;
  public final ConditionalUserProperty pending;
  public final boolean sendAll;
  public final RequestRecord eventData;

  public ConditionalUploadTask (final AnalyticsServiceClient analyticsServiceClient, final ConditionalUserProperty conditionalUserProperty, final boolean b,
      final RequestRecord requestRecord)
  {
    this.host = analyticsServiceClient;
    this.pending = conditionalUserProperty;
    // When true, sendBatchedEvents gets null instead of the stored request record.
    this.sendAll = b;
    this.eventData = requestRecord;
  }

  @Override
  public final void run ()
  {
    IMeasurementService service;
    service = this.host.service;
    if (service == null)
    {
      this.host.context.getLogger().errorLogger.logMessage (StringDecoder.decode ("", ""));
      return;
    }
    // The null check on pending comes after the service check, so with no service a null pending
    // property only produces the logged error.
    Preconditions.checkNotNull (this.pending);
    this.host.sendBatchedEvents (service, this.sendAll ? null : this.eventData, this.pending);
    this.host.flushPendingTasks ();
  }
}
