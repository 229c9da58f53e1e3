/*
 * Tracks named timing measurements and reports their elapsed times as events. beginMeasurement and
 * endMeasurement reject an empty name and post their work to the task executor. endAllMeasurements
 * reports each entry in startTimes, then the total since lastRestart, then restarts every timer at
 * the given time. A report with no current screen, or shorter than a second, is only logged
 * verbosely.
 */
package app.measurement;

import android.os.Bundle;

import app.strings.StringDecoder;
import app.core2.o7_2;

public final class EventTimer extends AnalyticsComponent {
   /**
    * Maps each measurement name to its start time. Every key needs a non-null Long, because
    * endAllMeasurements unboxes it.
    */
   public final s.a_2 startTimes = new s.a_2<>();
   public final s.a_2 totalTimes = new s.a_2<>();
   public long lastRestart;

   public EventTimer(MeasurementManager manager) {
      super(manager);
   }

   public final void beginMeasurement(String name, long time) {
      if (name != null && name.length() != 0) {
         this.context.getTaskExecutor().post(new o7_2(this, name, time, 1));
      } else {
         this.context.getLogger().errorLogger.logMessage(StringDecoder.decode("", ""));
      }
   }

   /**
    * Example: with startTimes {a: 1000}, lastRestart 2000 and now 5000, it sends 4000 ms for a and
    * 3000 ms in total, then sets a and lastRestart to 5000.
    */
   public final void endAllMeasurements(long now) {
      ResourceInfo screen = this.context.getMetricsManager().getCurrentScreen(false);

      for (String name : (Iterable<String>) this.startTimes.keySet()) {
         this.sendNamedElapsedTime(name, now - (Long) this.startTimes.getOrDefault(name, null), screen);
      }

      if (!this.startTimes.isEmpty()) {
         this.sendElapsedTime(now - this.lastRestart, screen);
      }

      this.restartAll(now);
   }

   public final void endMeasurement(String name, long time) {
      if (name != null && name.length() != 0) {
         this.context.getTaskExecutor().post(new ScreenEndTask(this, name, time));
      } else {
         this.context.getLogger().errorLogger.logMessage(StringDecoder.decode("", ""));
      }
   }

   /**
    * Resets every start time to now. lastRestart moves only when at least one timer exists, so an
    * empty map leaves it untouched.
    */
   public final void restartAll(long now) {
      for (String name : (Iterable<String>) this.startTimes.keySet()) {
         this.startTimes.put(name, now);
      }

      if (!this.startTimes.isEmpty()) {
         this.lastRestart = now;
      }

   }

   public final void sendElapsedTime(long elapsed, ResourceInfo screen) {
      if (screen == null) {
         Logger2 logger = this.context.getLogger();
         String message = StringDecoder.decode("", "");
         logger.verboseLogger.logMessage(message);
      } else if (elapsed < 1000L) {
         Logger2 logger = this.context.getLogger();
         String message = StringDecoder.decode("",
                 "");
         logger.verboseLogger.logWithArg(message, elapsed);
      } else {
         // The event bundle carries the elapsed time plus the data addUserPropertyToBundle adds
         // from the current screen.
         Bundle params = new Bundle();
         params.putLong(StringDecoder.decode("", ""), elapsed);
         EventParamValidator.addUserPropertyToBundle(screen, params, true);
         this.context.getActivityTracker().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), params);
      }
   }

   public final void sendNamedElapsedTime(String name, long elapsed, ResourceInfo screen) {
      if (screen == null) {
         Logger2 logger = this.context.getLogger();
         String message = StringDecoder.decode("", "");
         logger.verboseLogger.logMessage(message);
      } else if (elapsed < 1000L) {
         Logger2 logger = this.context.getLogger();
         String message = StringDecoder.decode("",
                 "");
         logger.verboseLogger.logWithArg(message, elapsed);
      } else {
         Bundle params = new Bundle();
         params.putString(StringDecoder.decode("", ""), name);
         params.putLong(StringDecoder.decode("", ""), elapsed);
         EventParamValidator.addUserPropertyToBundle(screen, params, true);
         this.context.getActivityTracker().logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), params);
      }
   }
}
