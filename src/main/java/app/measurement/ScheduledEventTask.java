package app.measurement;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ScheduledEventTask implements Runnable {
   public final String eventName;
   public final String origin;
   public final AppMeasurementDynamiteService service;
   public final boolean enabled;
   public final i8.y0_2 listener;

   @Override
   public final void run() {
      AnalyticsServiceClient client = this.service.c.getConsentManager();
      i8.y0_2 callback = this.listener;
      String name = this.eventName;
      String originName = this.origin;
      boolean flag = this.enabled;
      client.checkOnWorkerThread();
      client.checkInitialized();
      ConditionalUserProperty requestInfo = client.buildRequestInfo(false);
      client.runOrQueue(new EventBundleTask(client, name, originName, requestInfo, flag, callback));
   }

   public ScheduledEventTask(AppMeasurementDynamiteService service, i8.y0_2 listener, String eventName, String origin, boolean enabled) {
      this.service = service;
      this.listener = listener;
      this.eventName = eventName;
      this.origin = origin;
      this.enabled = enabled;
   }
}
