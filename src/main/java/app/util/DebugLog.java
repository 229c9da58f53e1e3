/*
 * Writes verbose log lines only when isLoggable allows. A message longer than 4000 characters is
 * cut into chunks by the splitter held in Logger2.OWNER. The first chunk goes out under one
 * decoded tag and the later chunks under another.
 */
package app.util;

import android.util.Log;

import app.core2.Constants3;
import app.core2.Logger2;
import app.core2.Owner3;
import app.core2.Splitter;

import java.util.Iterator;
import java.util.Objects;

public final class DebugLog extends Logger2 {
  public static void logChunked(String message) {
    if (isLoggable()) {
      // Messages of 4000 characters or fewer, and null, go out in a single call.
      if (message != null && message.length() > 4000) {
        Owner3 owner = Logger2.OWNER;
        Objects.requireNonNull(owner);
        Iterator iterator = ((Splitter) owner.splitter).split(owner, message);
        boolean first = true;
        while (iterator.hasNext()) {
          String chunk = (String) iterator.next();
          if (first) {
            Log.v(StringTable.StringDecoder.decode("", ""), chunk);
          } else {
            Log.v(StringTable.StringDecoder.decode("", ""), chunk);
          }
          first = false;
        }
      } else {
        Log.v(StringTable.StringDecoder.decode("", ""), message);
      }
    }
  }

  public static void logWithThrowable(String message, Throwable t) {
    if (isLoggable()) {
      Log.v(StringTable.StringDecoder.decode("", ""), message, t);
    }
  }

  /**
   * Both Logger2 level 2 and the flag resolved from Constants3.DEFAULT_KEY must hold before
   * anything is logged.
   */
  public static boolean isLoggable() {
    if (Logger2.isLoggable(2)) {
      return (Boolean) Constants3.DEFAULT_KEY.resolve();
    }
    return false;
  }
}
