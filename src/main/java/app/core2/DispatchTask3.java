/*
 * A Runnable carrying one of two jobs, chosen by `kind`, which each constructor fixes. Kind 0
 * schedules a request from the filter's retry policy, bounded by payload.limit seconds, with a
 * CallbackAdapter run on uploadStore. Kind 1 asks the measurement service for the app-instance id,
 * stores it, and always reports the result to a listener. The field roles differ by constructor:
 * for kind 1, owner holds the ConditionalUserProperty and request holds the listener.
 */
package app.core2;

import android.os.RemoteException;

import app.base.Preconditions;
import app.expr.AppEventListener;
import app.measurement.AnalyticsServiceClient;
import app.measurement.ConditionalUserProperty;
import app.measurement.ConsentType;
import app.measurement.IMeasurementService;
import app.text.StringDecoder;

import java.util.concurrent.TimeUnit;

public final class DispatchTask3 implements Runnable {
   public final int kind;
   public final Object owner;
   public final Object request;
   public final Object payload;

   public DispatchTask3(RequestFilter owner, EventPair request, RemoteConfig2 payload) {
      this.kind = 0;
      this.owner = owner;
      this.request = request;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            RequestFilter filter = (RequestFilter)this.owner;
            EventPair adapter = (EventPair)this.request;
            RemoteConfig2 payload = (RemoteConfig2)this.payload;
            // The timeout uses filter.scheduler, so a limit of 30 bounds the request at 30
            // seconds.
            Futures.addCallback(Futures.withTimeout(filter.retryPolicy.createRequest(adapter, payload), payload.limit, TimeUnit.SECONDS, filter.scheduler), new CallbackAdapter(filter, 7), filter.uploadStore);
            return;
         default:
            String idus = null;
            AnalyticsServiceClient client = (AnalyticsServiceClient)this.payload;

            try {
               try {
                  // Without analytics-storage consent, the cached id values are cleared and the
                  // finally block sends the listener null.
                  if (!client.manager.getSettingsHelper().getSessionState().isEnabled(ConsentType.ANALYTICS_STORAGE)) {
                     client.manager.getLogger().warnLogger.log(StringDecoder.decode("", ""));
                     client.manager.getActivityTracker().setScreenName(null);
                     // the stored app-instance id: the first unused string preference (no hint in the code)
                     client.manager.getSettingsHelper().lastFlush.setValue(null);
                     return;
                  }

                  IMeasurementService service = client.service;
                  // When no service is bound, the method logs and returns, and the listener still
                  // receives null.
                  if (service == null) {
                     client.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""));
                     return;
                  }

                  Preconditions.checkNotNull((ConditionalUserProperty)this.owner);
                  idus = service.getAppInstanceId((ConditionalUserProperty)this.owner);
                  // Only a non-null id overwrites the cached screen name and stored value.
                  if (idus != null) {
                     client.manager.getActivityTracker().setScreenName(idus);
                     client.manager.getSettingsHelper().lastFlush.setValue(idus);
                  }

                  // An upload is scheduled after any successful service call, even when the id
                  // came back null.
                  client.scheduleUpload();
               } catch (RemoteException e) {
                  client.manager.getLogger().errorLogger.log(StringDecoder.decode("", ""), e);
                  return;
               }

               return;
            } finally {
               // The finally block runs on every exit path, including RemoteException, so the
               // listener gets exactly one result, which is null unless the service returned an
               // id.
               client.manager.getUtils().sendStringResult((AppEventListener)this.request, idus);
            }
      }
   }

   public DispatchTask3(AnalyticsServiceClient payload, ConditionalUserProperty request, AppEventListener owner) {
      this.kind = 1;
      this.payload = payload;
      this.owner = request;
      this.request = owner;
   }
}
