/*
 * Adapts EventListener2 to a remote service. Each event is forwarded to the delegate's onEvent,
 * and a RemoteException is caught and logged as a warning instead of being thrown on.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import app.strings.StringDecoder;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventForwarder implements EventListener2 {
   public final app.expr.IRemoteService delegate;
   public final AppMeasurementDynamiteService service;

   public ServiceEventForwarder(AppMeasurementDynamiteService service, app.expr.IRemoteService delegate) {
      this.service = service;
      this.delegate = delegate;
   }

   @Override
   public final void logEvent(String origin, String name, Bundle params, long timestamp) {
      try {
         this.delegate.onEvent(origin, name, params, timestamp);
      } catch (RemoteException e) {
         MeasurementManager manager = this.service.c;
         // When the service's c field is null, the exception is dropped without any log.
         if (manager != null) {
            LogHelper warnLogger = manager.getLogger().warnLogger;
            String message = StringDecoder.decode("", "");
            warnLogger.logWithArg(message, e);
         }
      }

   }
}
