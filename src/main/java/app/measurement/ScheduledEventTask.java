/*
 * On the worker thread, asks the analytics client for request info via buildRequestInfo(false). It
 * then passes an EventBundleTask carrying the stored event name, origin, flag and listener to
 * runOrQueue, which runs it now or later.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ScheduledEventTask implements Runnable {
   public final String eventName;
   public final String origin;
   public final AppMeasurementDynamiteService service;
   public final boolean enabled;
   public final app.expr.AppEventListener listener;

   @Override
   public final void run() {
      AnalyticsServiceClient client = this.service.c.getConsentManager();
      app.expr.AppEventListener callback = this.listener;
      String name = this.eventName;
      String originName = this.origin;
      boolean flag = this.enabled;
      // Both checks come before buildRequestInfo, so the request is built only under the
      // conditions they verify.
      client.checkOnWorkerThread();
      client.checkInitialized();
      ConditionalUserProperty requestInfo = client.buildRequestInfo(false);
      client.runOrQueue(new EventBundleTask(client, name, originName, requestInfo, flag, callback));
   }

   public ScheduledEventTask(AppMeasurementDynamiteService service, app.expr.AppEventListener listener, String eventName, String origin, boolean enabled) {
      this.service = service;
      this.listener = listener;
      this.eventName = eventName;
      this.origin = origin;
      this.enabled = enabled;
   }
}
