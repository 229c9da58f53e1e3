/*
 * Sends a throttled config request and hands the JSON response to ConsentJsonParser.
 * requestSignals drops calls within five seconds of the last accepted one. It then skips the
 * request when the cached config is still fresh and loaded, and requires a context plus at least
 * one of the two identifiers. It builds the JSON body, starts the request, and chains the parser
 * on the callback executor. lastRequestTime is the only state carried between calls, and
 * appContext is overwritten on each request that is sent.
 */
package ads.webview;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import app.core2.AdConfig;
import app.core2.AdConfig2;
import app.core2.BackgroundExecutors;
import app.core2.ListeningExecutorService;
import app.core2.Completer;
import app.core2.ConstantTable;
import app.core2.DeferredRequest;
import app.core2.EventBuilder;
import app.core2.Futures;
import app.core2.JsMessageSender;
import app.core2.ListenableFuture;
import app.core2.Logger2;
import app.core2.LongPreference;
import app.core2.RequestBuilder;
import app.core2.StatsReporter;

import app.instant.PackageManagerHolder;
import app.remote2.AdSdk;
import app.events.CoroutineDelay;
import app.text.StringDecoder;
import app.util.DebugLog;

import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONObject;

@ParametersAreNonnullByDefault
public final class SignalCollector {
   public Context appContext;
   /**
    * elapsedRealtime in milliseconds of the last call that passed the throttle. It starts at 0.
    */
   public long lastRequestTime = 0L;

   public final void requestSignals(Context context, AdConfig versionConfig, boolean enabled, AdConfig2 cachedConfig, String primaryValue, String secondaryValue, Runnable onComplete, StatsReporter reporter) {
      AdServices services = AdServices.INSTANCE;
      Objects.requireNonNull(services.clock);
      // Requests closer than five seconds to the previous one are dropped.
      if(SystemClock.elapsedRealtime() - this.lastRequestTime < 5000L) {
         Logger2.warnChunked(StringDecoder.decode("", ""));
      } else {
         Objects.requireNonNull(services.clock);
         // Stamped before the freshness and argument checks, so a call that returns early for
         // those reasons still opens a new five-second window.
         this.lastRequestTime = SystemClock.elapsedRealtime();
         // A null cachedConfig always goes on to the request.
         if(cachedConfig != null) {
            long fetchedAt = cachedConfig.timestamp;
            Objects.requireNonNull(services.clock);
            long now = System.currentTimeMillis();
            LongPreference refreshInterval = ConstantTable.CONFIG_REFRESH_INTERVAL;
            // Example: fetchedAt 1,000,000 and now 1,300,000 give an age of 300,000. If the
            // interval flag held 600,000 and the config was loaded, the method returns without a
            // request.
            long age = now - fetchedAt;
            long maxAge = ((Long)AdSdk.INSTANCE.flags.get(refreshInterval)).longValue();
            if(age <= maxAge && cachedConfig.loaded) {
               return;
            }
         }

         if(context == null) {
            Logger2.warnChunked(StringDecoder.decode("", ""));
         } else if(TextUtils.isEmpty(primaryValue) && TextUtils.isEmpty(secondaryValue)) {
            Logger2.warnChunked(StringDecoder.decode("", ""));
         } else {
            Context applicationContext = context.getApplicationContext();
            if(applicationContext == null) {
               applicationContext = context;
            }

            this.appContext = applicationContext;
            // The event starts timing here. It is recorded either by ConsentJsonParser after a
            // response or by the catch block below.
            EventBuilder event = CoroutineDelay.create(context, 4);
            event.start();
            RequestBuilder builder = services.requestFactory.createBuilder(this.appContext, versionConfig, reporter);
            Futures converter = Futures.PASSTHROUGH;
            DeferredRequest request = builder.createRequest(StringDecoder.decode("", ""), converter, converter);

            JSONObject body;
            try {
               body = new JSONObject();
               // When both identifiers are present, only the primary is written to the body.
               if(!TextUtils.isEmpty(primaryValue)) {
                  body.put(StringDecoder.decode("", ""), primaryValue);
               } else if(!TextUtils.isEmpty(secondaryValue)) {
                  body.put(StringDecoder.decode("", ""), secondaryValue);
               }

               body.put(StringDecoder.decode("", ""), enabled);
               body.put(StringDecoder.decode("", ""), context.getPackageName());
               body.put(StringDecoder.decode("", ""), TextUtils.join(StringDecoder.decode("", ""), ConstantTable.getPreferredList()));

               try {
                  // The version code is added only when package info is found. On
                  // NameNotFoundException, the body is sent without it.
                  ApplicationInfo applicationInfo = this.appContext.getApplicationInfo();
                  if(applicationInfo != null) {
                     PackageInfo packageInfo = PackageManagerHolder.from(context).getPackageInfo(applicationInfo.packageName, 0);
                     if(packageInfo != null) {
                        body.put(StringDecoder.decode("", ""), packageInfo.versionCode);
                     }
                  }
               } catch (PackageManager.NameNotFoundException e) {
                  DebugLog.logChunked(StringDecoder.decode("", ""));
               }

               ConsentJsonParser parser = new ConsentJsonParser(reporter, event);
               ListenableFuture response = request.startRequest(body);
               ListeningExecutorService callbackExecutor = BackgroundExecutors.CALLBACK_EXECUTOR;
               // The parser runs on CALLBACK_EXECUTOR once the response future completes.
               ListenableFuture result = Futures.transformAsync(response, parser, callbackExecutor);
               // onComplete is attached to the raw response future, not to the parsed result.
               if(onComplete != null) {
                  ((Completer)response).addListener(onComplete, callbackExecutor);
               }

               JsMessageSender.attachLogging(result, StringDecoder.decode("", ""));
            } catch (Exception e) {
               // Any exception while building the body or the request records a failed event with
               // its cause, and no listener is attached.
               Logger2.errorWithThrowable(StringDecoder.decode("", ""), e);
               event.setCause(e);
               event.setSuccess(false);
               reporter.recordEvent(event.snapshot());
               return;
            }
         }
      }
   }
}
