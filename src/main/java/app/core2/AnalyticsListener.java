/*
 * Gathers string key/value pairs into a shared ReportBuilder and hands that same builder to a
 * ResultHandler2 when work completes or fails. Events are added with the SessionState sink.
 * Request extras only add entries and never trigger a report.
 */
package app.core2;

import android.os.BaseBundle;

import app.remote2.AdErrorParcel;
import app.stringtable.MessageBuilder;

public final class AnalyticsListener implements CallbackRegistry, Runnable2, PlaybackStateListener {
   public final ReportBuilder stats;
   public final SessionState sink;
   public final ResultHandler2 notifier;

   public AnalyticsListener(ReportBuilder stats, ResultHandler2 notifier, SessionState sink) {
      this.stats = stats;
      this.notifier = notifier;
      this.sink = sink;
   }

   @Override
   public final void perform() {
      ResultHandler2 notifier = this.notifier;
      ReportBuilder stats = this.stats;
      // Adds a fixed entry before the report is handed to the notifier.
      stats.put(MessageBuilder.build("", ""), MessageBuilder.build("", ""));
      notifier.onResult(stats);
   }

   @Override
   public final void addCallback(RequestParcel request) {
      ReportBuilder stats = this.stats;
      BaseBundle extras = request.extras;
      // Each integer extra is copied as a decimal string only when its key is present. Absent keys
      // leave the report unchanged.
      if(extras.containsKey(MessageBuilder.build("", ""))) {
         stats.entries.put(MessageBuilder.build("", ""),
               Integer.toString(extras.getInt(MessageBuilder.build("", ""))));
      }

      if(extras.containsKey(MessageBuilder.build("", ""))) {
         stats.entries.put(MessageBuilder.build("", ""),
               Integer.toString(extras.getInt(MessageBuilder.build("", ""))));
      }

   }

   /**
    * Records a fixed entry, the numeric error code as text and the error message, then reports the
    * same stats object.
    */
   @Override
   public final void onStateChanged(AdErrorParcel error) {
      ReportBuilder stats = this.stats;
      stats.put(MessageBuilder.build("", ""), MessageBuilder.build("", ""));
      String codeKey = MessageBuilder.build("", "");
      String code = String.valueOf(error.code);
      stats.put(codeKey, code);
      stats.put(MessageBuilder.build("", ""), error.message);
      this.notifier.onResult(this.stats);
   }

   @Override
   public final void dispatchEvent(EventPair event) {
      ReportBuilder stats = this.stats;
      SessionState sink = this.sink;
      // The stored sink is passed along with every event.
      stats.addEvent(event, sink);
   }
}
