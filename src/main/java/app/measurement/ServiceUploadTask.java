/*
 * Runnable that, on the consent client's worker thread, checks service availability through
 * AvailabilityChecker with the constant 12451000. A nonzero result logs a warning and answers the
 * listener with an empty byte array. Otherwise it passes a RemoteFetchTask carrying the request
 * record, app id and listener to runOrQueue.
 */
package app.measurement;

import app.common.AvailabilityChecker;
import app.expr.AppEventListener;
import app.strings.StringDecoder;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Objects;

public final class ServiceUploadTask implements Runnable 
{
  public final AppMeasurementDynamiteService service;
  public final AppEventListener eventData;
  public final RequestRecord callback;
  public final String appId;

  public ServiceUploadTask (final AppMeasurementDynamiteService service, final AppEventListener bytesCallback,
      final RequestRecord requestRecord, final String str)
  {
    this.service = service;
    this.eventData = bytesCallback;
    this.callback = requestRecord;
    this.appId = str;
  }

  @Override
  public final void run ()
  {
    final AnalyticsServiceClient client = this.service.c.getConsentManager ();
    final AppEventListener bytesCallback = this.eventData;
    final RequestRecord requestRecord = this.callback;
    final String str = this.appId;
    // Thread and initialization checks run before the utilities and logger are used.
    client.checkOnWorkerThread ();
    client.checkInitialized ();
    final AnalyticsComponent context = client.context.getUtils ();
    Objects.requireNonNull (context);
    // On a nonzero result, the method returns right after sending empty bytes, so no
    // RemoteFetchTask is queued.
    if (AvailabilityChecker.INSTANCE.checkAvailability (context.context.context, 12451000) != 0)
    {
      client.context.getLogger().warnLogger.logMessage (StringDecoder.decode ("", ""));
      client.context.getUtils ().sendByteArrayResult (bytesCallback, new byte [0]);
      return;
    }
    client.runOrQueue (new RemoteFetchTask (client, requestRecord, str, bytesCallback));
  }
}
