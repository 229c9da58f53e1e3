package app.core2;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

/** Small helpers of the media code: platform facts, time units, searches and threads. */
public final class MediaUtil {
    /** A time that is not set. */
    public static final long TIME_UNSET = -9223372036854775807L;

    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int SDK_VERSION = SDK_INT;
    public static final int sdkVersion = SDK_INT;
    public static final int apiLevel = SDK_INT;
    public static final String device = Build.DEVICE;
    public static final String deviceName = Build.DEVICE;
    public static final String model = Build.MODEL;
    public static final String manufacturer = Build.MANUFACTURER;
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private MediaUtil() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static long msToUs(long timeMs) {
        return timeMs == TIME_UNSET || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000L;
    }

    public static long toUs(long timeMs) {
        return msToUs(timeMs);
    }

    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000L;
    }

    public static long toMillis(long timeUs) {
        return usToMs(timeUs);
    }

    /** The media time that plays out in the given real time at the given speed. */
    public static long mediaDurationForPlayout(long playoutDuration, float speed) {
        return speed == 1.0f ? playoutDuration : Math.round(playoutDuration * (double) speed);
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /** Index of the last element not above value (or of an equal one when inclusive), at least 0. */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (index + 1 < array.length && array[index + 1] == value) {
                index++;
            }
            if (!inclusive) {
                while (index >= 0 && array[index] == value) {
                    index--;
                }
            }
        }
        return Math.max(0, index);
    }

    /** Index of the first element not below value (or past an equal one when not inclusive), at most the last. */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = ~index;
        } else {
            while (index > 0 && array[index - 1] == value) {
                index--;
            }
            if (!inclusive) {
                while (index < array.length && array[index] == value) {
                    index++;
                }
            }
        }
        return Math.min(array.length - 1, index);
    }

    public static Looper currentLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    public static Looper getCurrentLooper() {
        return currentLooper();
    }

    public static Handler createHandler() {
        return new Handler(currentLooper());
    }

    /** Runs the task now when on the handler's thread, else posts it; false when the handler's looper is gone. */
    public static boolean postOrRun(Handler handler, Runnable runnable) {
        if (!handler.getLooper().getThread().isAlive()) {
            return false;
        }
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }
}
