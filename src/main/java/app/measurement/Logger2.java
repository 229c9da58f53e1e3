/*
 * Formats log messages and sends them at one of five Android priorities, both to the system log
 * and, for warnings and errors, as a task posted on the measurement executor. Each LogHelper field
 * pairs this logger with a level, and log does the routing. It prints locally when allowed, then
 * queues a task for levels 5 and above unless told not to. formatMessage joins a message with up
 * to three arguments, and formatArg renders each one, masking long numbers and arbitrary objects
 * on request. The log tag is resolved once and cached under this object's lock.
 */
package app.measurement;

import android.text.TextUtils;
import android.util.Log;

import app.base.Preconditions;
import app.strings.StringDecoder;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public final class Logger2 extends TrackedTask {
    public final LogHelper debugLogger;
    public final LogHelper errorLogger;
    public final LogHelper errorLoggerFiltered;
    public final LogHelper errorLoggerThrottled;
    public final LogHelper infoLogger;
    public String logTag;
    public char prefixChar;
    public long lastTimestamp = -1L;
    public final LogHelper verboseLogger;
    public final LogHelper warnLogger;
    public final LogHelper warnLoggerFiltered;
    public final LogHelper warnLoggerThrottled;

    public Logger2(final MeasurementManager context) {
        super(context);
        char c = 0;
        prefixChar = c;
        this.lastTimestamp = -1L;
        // Levels follow android.util.Log: 6 error, 5 warn, 4 info, 3 debug and 2 verbose. Error
        // and warn each get three helpers: the plain one, and one with each boolean flag set in
        // turn.
        this.errorLogger = new LogHelper(this, 6, false, false);
        this.errorLoggerThrottled = new LogHelper(this, 6, true, false);
        this.errorLoggerFiltered = new LogHelper(this, 6, false, true);
        this.warnLogger = new LogHelper(this, 5, false, false);
        this.warnLoggerThrottled = new LogHelper(this, 5, true, false);
        this.warnLoggerFiltered = new LogHelper(this, 5, false, true);
        this.infoLogger = new LogHelper(this, 4, false, false);
        this.debugLogger = new LogHelper(this, 3, false, false);
        this.verboseLogger = new LogHelper(this, 2, false, false);
    }

    /**
     * Drops the last dot-separated segment, so "a.b.Foo" gives "a.b". A string without a dot comes
     * back unchanged, and null or empty gives an empty string.
     */
    public static String stripLastSegment(final String str) {
        if (TextUtils.isEmpty((CharSequence)str)) {
            return "";
        }
        final int lastIndex = str.lastIndexOf('.');
        if (lastIndex == -1) {
            return str;
        }
        return str.substring(0, lastIndex);
    }

    /**
     * A null message counts as empty. The separator starts empty and is filled only after a part
     * is appended, so it falls between parts and never before the first. Empty parts, including
     * null arguments, are skipped and leave no separator.
     */
    public static String formatMessage(final boolean filtered, String omitOpeningParen, final Object o, final Object o2, final Object o3) {
        if (omitOpeningParen == null) {
            omitOpeningParen = "";
        }
        final String formatArg = formatArg(filtered, o);
        final String formatArg2 = formatArg(filtered, o2);
        final String formatArg3 = formatArg(filtered, o3);
        String lookup = "";
        final StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty((CharSequence)omitOpeningParen)) {
            sb.append(omitOpeningParen);
            lookup = StringDecoder.lookup("", "");
        }
        if (!TextUtils.isEmpty((CharSequence)formatArg)) {
            sb.append(lookup);
            sb.append(formatArg);
            lookup = StringDecoder.lookup("", "");
        }
        if (!TextUtils.isEmpty((CharSequence)formatArg2)) {
            sb.append(lookup);
            sb.append(formatArg2);
            lookup = StringDecoder.lookup("", "");
        }
        if (!TextUtils.isEmpty((CharSequence)formatArg3)) {
            sb.append(lookup);
            sb.append(formatArg3);
        }
        return sb.toString();
    }

    /**
     * When b is true the value is masked, so exact large numbers and arbitrary object text stay
     * out of the result.
     */
    public static String formatArg(final boolean b, final Object o) {
        final String s = "";
        if (o == null) {
            return s;
        }
        Object value = o;
        // Integers are widened so the Long branch handles both types.
        if (o instanceof Integer) {
            value = ((Integer)o).longValue();
        }
        if (value instanceof Long) {
            if (!b) {
                return value.toString();
            }
            final Long n = (Long)value;
            // Numbers under 100 in magnitude are shown exactly even when masked.
            if (Math.abs(n) < 100L) {
                return value.toString();
            }
            String lookup = s;
            if (value.toString().charAt(0) == '-') {
                lookup = StringDecoder.lookup("", "");
            }
            // A masked number becomes the range of values with the same digit count. For example,
            // 12345 has five digits and gives 10000 and 99999, and a negative number gets the sign
            // marker before each bound.
            final String value2 = String.valueOf(Math.abs(n));
            final long round = Math.round(Math.pow(10.0, value2.length() - 1));
            final long round2 = Math.round(Math.pow(10.0, value2.length()) + -1.0);
            final StringBuilder sb = new StringBuilder();
            sb.append(lookup);
            sb.append(round);
            sb.append(StringDecoder.lookup("", ""));
            sb.append(lookup);
            sb.append(round2);
            return sb.toString();
        }
        else {
            if (value instanceof Boolean) {
                return value.toString();
            }
            if (value instanceof Throwable) {
                // Masked mode keeps only the exception class name and drops its message. In both
                // modes the first non-native stack frame from a class in MeasurementManager's own
                // package is appended, and the loop stops there.
                final StringBuilder sb2 = new StringBuilder(b ? ((Throwable)value).getClass().getName() : ((Throwable)value).toString());
                final String stripLastSegment = stripLastSegment(MeasurementManager.class.getCanonicalName());
                for (final StackTraceElement stackTraceElement : ((Throwable)value).getStackTrace()) {
                    if (!stackTraceElement.isNativeMethod()) {
                        final String className = stackTraceElement.getClassName();
                        if (className != null && stripLastSegment(className).equals(stripLastSegment)) {
                            sb2.append(StringDecoder.lookup("", ""));
                            sb2.append(stackTraceElement);
                            break;
                        }
                    }
                }
                return sb2.toString();
            }
            // KeyHolder values, as made by wrapKey, print their raw string even in masked mode.
            if (value instanceof KeyHolder) {
                return ((KeyHolder)value).value;
            }
            // Any other object is replaced by a fixed placeholder when masked.
            if (b) {
                return StringDecoder.lookup("", "");
            }
            return value.toString();
        }
    }

    @EnsuresNonNull("logTagDoNotUseDirectly")
    public final String getLogTag() {
        String tag;
        // Reading and setting the tag under this object's lock makes concurrent first calls agree.
        // The context's appVersion wins when it is non-null, otherwise a decoded default is used,
        // and the result is cached for later calls.
        synchronized (this) {
            if (this.logTag == null) {
                MeasurementManager c = this.context;
                String override = c.appVersion;
                if (override != null) {
                    this.logTag = override;
                } else {
                    this.logTag = StringDecoder.lookup("", "");
                }
            }
            Preconditions.checkNotNull(this.logTag);
            tag = this.logTag;
        }
        return tag;
    }

    public final void log(final int n, final boolean b, final boolean b2, final String s, final Object o, final Object o2, final Object o3) {
        // b suppresses the local print. The message is formatted unmasked here.
        if (!b && Log.isLoggable(this.getLogTag(), n)) {
            final String formatMessage = formatMessage(false, s, o, o2, o3);
            Log.println(n, this.getLogTag(), formatMessage);
        }
        // If b2 is set, or the level is below 5 (warn), the call ends here, so only warnings and
        // errors reach the executor.
        if (b2 || n < 5) {
            return;
        }
        Preconditions.checkNotNull(s);
        final TaskExecutor executor = this.context.executor;
        // If there is no executor, or its isDone is false, the forwarded copy is dropped and an
        // error line is printed locally instead.
        if (executor == null) {
            Log.println(6, this.getLogTag(), StringDecoder.lookup("", ""));
            return;
        }
        if (!executor.isDone()) {
            Log.println(6, this.getLogTag(), StringDecoder.lookup("", ""));
            return;
        }
        int n2;
        // Levels above 8 are clamped to 8, so 9 becomes 8 while 6 stays 6.
        if ((n2 = n) >= 9) {
            n2 = 8;
        }
        executor.post(new ErrorLogTask(this, n2, s, o, o2, o3));
    }

    /**
     * Null stays null, so formatArg renders it as nothing.
     */
    public static Object wrapKey(final String s) {
        if (s == null) {
            return null;
        }
        return new KeyHolder(s);
    }

    public final LogHelper getDebugLogger() {
        return this.debugLogger;
    }

    public final LogHelper getErrorLogger() {
        return this.errorLogger;
    }

    public final LogHelper getInfoLogger() {
        return this.infoLogger;
    }

    public final LogHelper getVerboseLogger() {
        return this.verboseLogger;
    }

    public final LogHelper getWarnFilteredLogger() {
        return this.warnLoggerFiltered;
    }

    public final LogHelper getWarnLogger() {
        return this.warnLogger;
    }

    public final LogHelper getWarnThrottledLogger() {
        return this.warnLoggerThrottled;
    }

    @Override
    public final boolean shouldSkip() {
        return false;
    }
}
