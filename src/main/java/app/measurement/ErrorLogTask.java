/*
 * Runs one log entry through a sampling path. When the settings store reports done, run first sets
 * the logger's prefix character and timestamp if they are unset. It then formats the message with
 * up to three arguments and caps its length. Finally the throttler keeps a count and one randomly
 * retained entry in SharedPreferences. When the store is not done, only an error line goes to the
 * Android log.
 */
package app.measurement;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import app.strings.StringDecoder;

import java.util.Objects;

public final class ErrorLogTask implements Runnable {
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;
   public final Logger2 owner;
   public final int logLevel;
   public final String message;

   @Override
   public final void run() {
      PrefsStore settings = this.owner.context.getSettingsHelper();
      if (settings.isDone()) {
         Logger2 logger = this.owner;
         // A prefixChar of 0 means it has not been chosen yet. It is set once from
         // config.cachedValue: 'C' (67) when true, 'c' (99) when false.
         if (logger.prefixChar == 0) {
            MeasurementConfig config = logger.context.measurementHelper;
            // Double-checked locking: the outer check skips the lock once the value is known, and
            // the inner check stops two threads from both computing it.
            if (config.cachedValue == null) {
               synchronized(config) {
                  if (config.cachedValue == null) {
                     ApplicationInfo appInfo = config.context.context.getApplicationInfo();
                     String currentProcess = z7.k_2.a();
                     if (appInfo != null) {
                        String processName = appInfo.processName;
                        if (processName != null && processName.equals(currentProcess)) {
                           config.cachedValue = true;
                        } else {
                           config.cachedValue = false;
                        }
                     }

                     // This stays null only when getApplicationInfo returned null. In that case
                     // the value defaults to true and an error is logged.
                     if (config.cachedValue == null) {
                        config.cachedValue = true;
                        config.context.getLogger().errorLogger.logMessage(StringDecoder.decode("",
                                ""));
                     }
                  }
               }
            }

            if (config.cachedValue) {
               Logger2 target = this.owner;
               Objects.requireNonNull(target.context);
               target.prefixChar = 67;
            } else {
               logger = this.owner;
               Objects.requireNonNull(logger.context);
               logger.prefixChar = 99;
            }
         }

         logger = this.owner;
         if (logger.lastTimestamp < 0L) {
            logger.context.measurementHelper.requireContext();
            logger.lastTimestamp = 74029L;
         }

         int level = this.logLevel;
         // logLevel indexes a character of the decoded string, so it must be below that string's
         // length or charAt throws.
         char levelChar = StringDecoder.decode("", "").charAt(level);
         char prefix = this.owner.prefixChar;
         long timestamp = this.owner.lastTimestamp;
         String text = this.message;
         String formatted = Logger2.formatMessage(true, text, this.arg1, this.arg2, this.arg3);
         String entry = d7.t0_2.b("", "",
                 new StringBuilder().append(StringDecoder.decode("", "")).append(levelChar).append(prefix).append(timestamp),
                 formatted);
         if (entry.length() > 1024) {
            entry = text.substring(0, Math.min(text.length(), 1024));
         }

         RefreshMarker throttler = settings.throttler;
         if (throttler != null) {
            throttler.store.checkOnWorkerThread();
            long stored = throttler.store.getPreferences().getLong(throttler.keyA, 0L);
            if (stored == 0L) {
               throttler.reset();
            }

            String value = entry;
            if (entry == null) {
               value = "";
            }

            // keyB counts the entries offered so far and keyC holds the one kept. The first entry
            // is always kept, and the count starts at 1.
            long count = throttler.store.getPreferences().getLong(throttler.keyB, 0L);
            if (count <= 0L) {
               SharedPreferences.Editor editor = throttler.store.getPreferences().edit();
               editor.putString(throttler.keyC, value);
               editor.putLong(throttler.keyB, 1L);
               editor.apply();
            } else {
               long random = throttler.store.context.getUtils().getSecureRandom().nextLong();
               long newCount = count + 1L;
               // Masking the sign bit gives a value from 0 to Long.MAX_VALUE. For example, with a
               // count of 3, newCount is 4 and the threshold is Long.MAX_VALUE / 4, so the new
               // entry replaces the kept one about a quarter of the time. Each of the four offered
               // entries then has an equal chance of being the one kept.
               long threshold = Long.MAX_VALUE / newCount;
               SharedPreferences.Editor editor = throttler.store.getPreferences().edit();
               // keeps this entry with a chance of about 1 in newCount
               if ((random & 0x7fffffffffffffffL) < threshold) {
                  editor.putString(throttler.keyC, value);
               }

               editor.putLong(throttler.keyB, newCount);
               editor.apply();
            }
         }
      } else {
         // Priority 6 is Android's ERROR level, and the line is written under the owner's tag.
         Log.println(6, this.owner.getLogTag(), StringDecoder.decode("",
                 ""));
      }

   }

   public ErrorLogTask(Logger2 owner, int logLevel, String message, Object arg1, Object arg2, Object arg3) {
      this.owner = owner;
      this.logLevel = logLevel;
      this.message = message;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
   }
}
