/*
 * Static logging helpers that write under one tag and prefix each message with the current thread
 * id and the calling class and method. Debug and error messages are always passed to Log, while
 * verbose output depends on a flag read once when the class loads.
 */
package app.core2;

import android.util.Log;

import java.util.Locale;

import app.remote2.ParcelHelper;
import app.strings.StringDecoder;

/** Logs messages to the debug log. */
public final class DebugLog {

  public static final String TAG = StringDecoder.decode("", "");

  /**
   * Evaluated once at class load; 2 is Log.VERBOSE, so later changes to the tag's level do not
   * affect verbose logging.
   */
  public static final boolean debuggable = Log.isLoggable(TAG, 2);

  public static void logDebug(String pattern, Object... args) {
    Log.d(TAG, format(pattern, args));
  }

  public static void logError(String pattern, Object... args) {
    Log.e(TAG, format(pattern, args));
  }

  public static void logVerbose(String pattern, Object... args) {
    if (debuggable) {
      Log.v(TAG, format(pattern, args));
    }
  }

  public static String format(String pattern, Object... args) {
    String message = String.format(Locale.US, pattern, args);
    StackTraceElement[] trace = (new Throwable()).fillInStackTrace().getStackTrace();
    // Frame 0 is format and frame 1 is its caller, so the search starts past them and then skips
    // any further frames from this class.
    int index = 2;
    String caller;

    // Find the first stack frame outside this class to name the caller.
    while (true) {
      if (index >= trace.length) {
        caller = StringDecoder.decode("", "");
        break;
      }

      if (!trace[index].getClassName().equals(className)) {
        String c = trace[index].getClassName()
                .substring(trace[index].getClassName().lastIndexOf('.') + 1);
        // 36 is '$', so nested and anonymous class names reduce to the last segment; Outer$Inner
        // becomes Inner.
        c = c.substring(c.lastIndexOf(36) + 1);
        String m = trace[index].getMethodName();
        caller = ParcelHelper.appendParts(
                "",
                "",
                android.support.v4.media.session.c_2.c(c), m);
        break;
      }

      ++index;
    }

    return String.format(
            Locale.US, StringDecoder.decode("", ""), Thread.currentThread().getId(), caller, message);
  }

  /**
   * Compared by format to recognise stack frames that belong to this class.
   */
  public static final String className = DebugLog.class.getName();
}
