/*
 * Background task that AdSignalsManager.run queues when it uses the primary delegate while
 * delegateMode is 2. It gets the shared SignalService and calls refreshIfStale on it, but never
 * stores the service in the manager's secondaryDelegate. A NullPointerException is logged with its
 * own code and the elapsed milliseconds.
 */
package ads.webview;

import android.content.Context;

import app.core2.SignalService;

import java.util.Objects;
import java.util.concurrent.Executors;

public final class AsyncLoader implements Runnable {
   public final AdSignalsManager owner;
   public final boolean forceLoad;

   public AsyncLoader(AdSignalsManager owner, boolean forceLoad) {
      this.owner = owner;
      this.forceLoad = forceLoad;
   }

   @Override
   public final void run() {
      AdSignalsManager manager = this.owner;
      boolean force = this.forceLoad;
      Objects.requireNonNull(manager);
      long start = System.currentTimeMillis();

      try {
         // Reads originalConfig and appContext because run's finally block nulls config and
         // context, possibly before this task starts.
         String versionName = manager.originalConfig.versionName;
         Context context = AdSignalsManager.getAppContext(manager.appContext);
         boolean lazyInit = manager.useLazyInit;
         SignalService service;
         synchronized(SignalService.class) {
            service = SignalService.getInstance(versionName, context, Executors.newCachedThreadPool(), force, lazyInit);
         }
         service.refreshIfStale();
      } catch (NullPointerException e) {
         manager.signalProvider.logException(2027, System.currentTimeMillis() - start, e);
      }

   }
}
