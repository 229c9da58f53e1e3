/*
 * Asks the connected measurement service for the event payload of one request and package, then
 * passes the bytes to a listener. The listener is called on every path, and gets null when the
 * service is absent or the remote call throws.
 */
package app.measurement;

import android.os.RemoteException;

import app.expr.AppEventListener;
import app.strings.StringDecoder;

public final class RemoteFetchTask implements Runnable {
  public final AnalyticsServiceClient connector;
  public final RequestRecord request;
  public final String packageName;
  public final AppEventListener callback;

  public RemoteFetchTask(
      AnalyticsServiceClient remoteFetcher,
      RequestRecord request,
      String string,
      AppEventListener abstractSafeParcelable) {
    this.connector = remoteFetcher;
    this.request = request;
    this.packageName = string;
    this.callback = abstractSafeParcelable;
  }

  @Override
  public final void run() {
    byte[] payload = null;

    try {
      AnalyticsServiceClient connector = this.connector;
      IMeasurementService service = connector.service;
      // With no bound service the task logs and returns early. The finally block still delivers a
      // null payload.
      if (service == null) {
        connector.context.getLogger().errorLogger.logMessage(StringDecoder.decode("", ""));
        return;
      }

      payload = service.getEventPayload(this.request, this.packageName);
      // An upload is scheduled only after a successful call. A RemoteException skips it.
      this.connector.scheduleUpload();
    } catch (RemoteException e) {
      this.connector.context.getLogger().errorLogger.logWithArg(StringDecoder.decode("", ""), e);
    } finally {
      // The callback always receives a result, even when the call failed.
      this.connector.context.getUtils().sendByteArrayResult(this.callback, payload);
    }
  }
}
