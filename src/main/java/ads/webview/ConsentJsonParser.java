/*
 * Response step in SignalCollector's future chain. It reads a boolean from the JSON response. When
 * the boolean is true, it reads a config string and stores it in SettingsStore: a changed string
 * replaces the cached config, is written to preferences, is saved asynchronously, and triggers
 * every listener; an unchanged one only gets a new timestamp. When no exception is thrown, the
 * event is marked with that boolean, recorded, and the step resolves to a future of null.
 */
package ads.webview;

import android.content.SharedPreferences;

import app.core2.AdConfig2;
import app.core2.EventBuilder;
import app.core2.Futures;
import app.core2.ListenableFuture;
import app.core2.ResponseParser2;
import app.core2.StatsReporter;

import app.text.StringDecoder;
import app.util.SettingsStore;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConsentJsonParser implements ResponseParser2 {
   public final StatsReporter listener;
   public final EventBuilder task;

   public ConsentJsonParser(StatsReporter listener, EventBuilder task) {
      this.listener = listener;
      this.task = task;
   }

   @Override
   public final ListenableFuture apply(Object response) throws JSONException {
      StatsReporter reporter = this.listener;
      EventBuilder event = this.task;
      JSONObject json = (JSONObject)response;
      boolean enabled = json.optBoolean(StringDecoder.decode("", ""), false);
      if(enabled) {
         // getString throws JSONException when the key is absent, which leaves apply before the
         // event is recorded.
         String config = json.getString(StringDecoder.decode("", ""));
         AdServices services = AdServices.INSTANCE;
         SettingsStore settings = (SettingsStore)services.settingsProvider.get();
         // Waits for the store to load before taking its lock, so the comparison below sees the
         // stored config.
         settings.awaitLoad();
         synchronized(settings.lock) {
            Objects.requireNonNull(services.clock);
            long now = System.currentTimeMillis();
            // An identical raw string only refreshes the timestamp, so listeners do not run again
            // for the same config.
            if(config != null && !config.equals(settings.cachedConfig.rawJson)) {
               settings.cachedConfig = new AdConfig2(config, now);
               SharedPreferences.Editor editor = settings.editor;
               // Without an editor, preferences are not written, but the in-memory config, the
               // async save and the listeners still proceed.
               if(editor != null) {
                  editor.putString(StringDecoder.decode("", ""), config);
                  settings.editor.putLong(StringDecoder.decode("", ""), now);
                  settings.editor.apply();
               }

               settings.saveAsync();
               Iterator iterator = settings.listeners.iterator();

               // Listeners run synchronously on this thread while settings.lock is held.
               while(iterator.hasNext()) {
                  ((Runnable)iterator.next()).run();
               }

            } else {
               settings.cachedConfig.timestamp = now;
            }
         }
      }

      // A disabled response is still recorded, with success set to false.
      event.setSuccess(enabled);
      reporter.recordEvent(event.snapshot());
      return Futures.immediateFuture(null);
   }
}
