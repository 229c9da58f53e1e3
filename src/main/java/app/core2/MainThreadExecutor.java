/*
 * An Executor that runs work on the Android main thread. It runs the task inline when already on
 * that thread and otherwise posts it to a main-looper handler.
 */
package app.core2;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.Executor;

import ads.webview.AdServices;
import app.util.SafeHandler;
import app.util.WebUtils;

public final class MainThreadExecutor implements Executor {
   public final SafeHandler handler = new SafeHandler(Looper.getMainLooper());

   @Override
   public final void execute(Runnable runnable) {
      // Running inline avoids a handler hop when the caller is already on the main thread.
      if(Looper.getMainLooper().getThread() == Thread.currentThread()) {
         try {
            runnable.run();
            return;
         } catch (Throwable e) {
            WebUtils webUtils = AdServices.instance.webUtils;
            Context context = AdServices.instance.runtime.context;
            if(context != null) {
               try {
                  boolean enabled = ((Boolean)FeatureFlags.crashReporting.get()).booleanValue();
                  if(!enabled) {
                     throw e;
                  }
               } catch (IllegalStateException flagError) {
                  throw e;
               }
               CrashReporter.getReporter(context).report(e, "");
            }

            throw e;
         }
      } else {
         // Posted tasks run later on the main looper, so their exceptions do not reach this
         // caller.
         this.handler.post(runnable);
      }
   }
}
