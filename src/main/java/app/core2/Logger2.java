/*
 * Static logging helpers over android.util.Log, all under one tag. Debug and info output is gated
 * by Log.isLoggable, while warn and error always pass. The chunked methods split messages longer
 * than 4000 characters through OWNER's strategy and log each part in its own call. warnWithCaller
 * adds a caller line number and then delegates to the warn methods.
 */
package app.core2;

import android.util.Log;

import java.util.Iterator;

public class Logger2 {
    /**
     * Splitter shared by every chunked method. Its strategy field is cast to SplitStrategy, which
     * turns a long message into an iterator of parts.
     */
    public static final Owner3 OWNER = new Owner3(new DefaultSplitter());

    /**
     * Passes the message and the line number of the stack frame at index 3 to a helper and returns
     * the helper's result. With fewer than four frames, the message is returned unchanged.
     */
    public static String withCallerLocation(String message) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace.length >= 4) {
            int lineNumber = stackTrace[3].getLineNumber();
            return androidx.appcompat.widget.c0_2.a("", "", android.support.v4.media.session.c_2.c(message),
                    lineNumber);
        }
        return message;
    }

    public static void debugChunked(String message) {
        // Level 3 is Log.DEBUG. A null message, or one of at most 4000 characters, is logged in a
        // single call.
        if (isLoggable(3)) {
            // Example: a 9000-character message goes through the splitter and comes out as several
            // Log.d calls, one per part, in iterator order.
            if (message != null && message.length() > 4000) {
                Iterator parts = ((SplitStrategy) OWNER.strategy).split(OWNER, message);
                boolean first = true;
                while (parts.hasNext()) {
                    String part = (String) parts.next();
                    if (first) {
                        first = false;
                        Log.d(stringtable.MessageBuilder.decode("", ""), part);
                    } else {
                        Log.d(stringtable.MessageBuilder.decode("", ""), part);
                    }
                }
                return;
            } else {
                Log.d(stringtable.MessageBuilder.decode("", ""), message);
            }
        }
    }

    public static void debugWithThrowable(String message, Throwable throwable) {
        if (isLoggable(3)) {
            Log.d(stringtable.MessageBuilder.decode("", ""), message, throwable);
        }
    }

    public static void errorChunked(String message) {
        // Level 6 is Log.ERROR, which isLoggable always accepts, so this check never suppresses
        // output.
        if (isLoggable(6)) {
            if (message != null && message.length() > 4000) {
                Iterator parts = ((SplitStrategy) OWNER.strategy).split(OWNER, message);
                boolean first = true;
                while (parts.hasNext()) {
                    String part = (String) parts.next();
                    if (first) {
                        first = false;
                        Log.e(stringtable.MessageBuilder.decode("", ""), part);
                    } else {
                        Log.e(stringtable.MessageBuilder.decode("", ""), part);
                    }
                }
                return;
            } else {
                Log.e(stringtable.MessageBuilder.decode("", ""), message);
            }
        }
    }

    public static void errorWithThrowable(String message, Throwable throwable) {
        if (isLoggable(6)) {
            Log.e(stringtable.MessageBuilder.decode("", ""), message, throwable);
        }
    }

    public static void infoChunked(String message) {
        // Level 4 is Log.INFO, gated by Log.isLoggable for the tag in the same way as debug
        // output.
        if (isLoggable(4)) {
            if (message != null && message.length() > 4000) {
                Iterator parts = ((SplitStrategy) OWNER.strategy).split(OWNER, message);
                boolean first = true;
                while (parts.hasNext()) {
                    String part = (String) parts.next();
                    if (first) {
                        first = false;
                        Log.i(stringtable.MessageBuilder.decode("", ""), part);
                    } else {
                        Log.i(stringtable.MessageBuilder.decode("", ""), part);
                    }
                }
                return;
            } else {
                Log.i(stringtable.MessageBuilder.decode("", ""), message);
            }
        }
    }

    public static void warnChunked(String message) {
        // Level 5 is Log.WARN, which isLoggable always accepts.
        if (isLoggable(5)) {
            if (message != null && message.length() > 4000) {
                Iterator parts = ((SplitStrategy) OWNER.strategy).split(OWNER, message);
                boolean first = true;
                while (parts.hasNext()) {
                    String part = (String) parts.next();
                    if (first) {
                        first = false;
                        Log.w(stringtable.MessageBuilder.decode("", ""), part);
                    } else {
                        Log.w(stringtable.MessageBuilder.decode("", ""), part);
                    }
                }
                return;
            } else {
                Log.w(stringtable.MessageBuilder.decode("", ""), message);
            }
        }
    }

    public static void warnWithThrowable(String message, Throwable throwable) {
        if (isLoggable(5)) {
            Log.w(stringtable.MessageBuilder.decode("", ""), message, throwable);
        }
    }

    /**
     * Uses the throwable form when a throwable is given and the chunked form otherwise. Both
     * receive the message with the caller location added.
     */
    public static void warnWithCaller(String message, Throwable throwable) {
        if (isLoggable(5)) {
            if (throwable != null) {
                warnWithThrowable(withCallerLocation(message), throwable);
            } else {
                warnChunked(withCallerLocation(message));
            }
        }
    }

    /**
     * Levels 5 and above return true without asking Log. Lower levels depend on Log.isLoggable for
     * the tag.
     */
    public static boolean isLoggable(int level) {
        return level >= 5 || Log.isLoggable(stringtable.MessageBuilder.decode("", ""), level);
    }
}
