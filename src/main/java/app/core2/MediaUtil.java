/*
 * Static helpers for media code: device and platform facts read once from Build, a CRC-8 table,
 * null-safe equality, looper and handler helpers, ms/µs conversion, floor and ceiling searches
 * over sorted arrays, and PCM frame sizes and channel masks. Several members are plain aliases of
 * one another.
 */
package app.core2;

import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Locale;

/** The media code's shared helpers: platform facts, time units, array searches and PCM sizes. */
public final class MediaUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    /**
     * Each of these names holds the same SDK_INT value, read when the class loads.
     */
    public static final int sdkInt = SDK_INT;
    public static final int SDK_VERSION = SDK_INT;
    public static final int sdkVersion = SDK_INT;
    public static final int sdkLevel = SDK_INT;
    public static final int apiLevel = SDK_INT;
    public static final int index = SDK_INT;
    public static final int seed = SDK_INT;
    public static final int MEDIA_FLAG = SDK_INT;

    public static final String device = Build.DEVICE;
    public static final String deviceName = Build.DEVICE;
    public static final String manufacturer = Build.MANUFACTURER;
    public static final String model = Build.MODEL;
    /**
     * FIRST_VALUE repeats the manufacturer, and SECOND_VALUE repeats the model.
     */
    public static final String FIRST_VALUE = Build.MANUFACTURER;
    public static final String SECOND_VALUE = Build.MODEL;

    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    /** CRC-8 table, polynomial 0x07, for header checksums. */
    public static final int[] crcTable = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                // Each round shifts one bit; when the top bit was set it also XORs in 0x07, and
                // the result is kept to eight bits. For i = 1 the bit reaches the top after seven
                // rounds, so crcTable[1] = 0x07.
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
            crcTable[i] = crc;
        }
    }

    private MediaUtil() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls count as equal, and null never equals a non-null value.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static String format(String template, Object... args) {
        // Using Locale.US keeps number formatting the same whatever the device locale.
        return String.format(Locale.US, template, args);
    }

    public static Looper currentLooper() {
        Looper looper = Looper.myLooper();
        // A thread without a looper falls back to the main looper, so createHandler works on any
        // thread.
        return looper != null ? looper : Looper.getMainLooper();
    }

    public static Looper getCurrentLooper() {
        return currentLooper();
    }

    public static Handler createHandler() {
        return new Handler(currentLooper());
    }

    /** Runs the task at once when already on the handler's thread, else posts it. */
    public static boolean postOrRun(Handler handler, Runnable runnable) {
        // A dead looper thread can run nothing, so the method returns false without running or
        // posting the task.
        if (!handler.getLooper().getThread().isAlive()) {
            return false;
        }
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (SDK_INT < 33) {
            return context.registerReceiver(receiver, filter);
        }
        // From API 33 the receiver is registered with the exported flag.
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static boolean isTv(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getApplicationContext().getSystemService(Context.UI_MODE_SERVICE);
        // A missing UiModeManager counts as not a television.
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static String normalizeLanguage(String language) {
        if (language == null) {
            return null;
        }
        // Underscores become hyphens: "en_US" becomes "en-US" and is returned as "en-us". An empty
        // input stays empty, because the "und" result falls back to the tag.
        String tag = language.replace('_', '-');
        if (tag.isEmpty() || TextUtils.equals(tag, "und")) {
            tag = language;
        }
        String normalized = Locale.forLanguageTag(tag).toLanguageTag();
        return (normalized.isEmpty() || normalized.equals("und") ? tag : normalized).toLowerCase(Locale.US);
    }

    public static long msToUs(long timeMs) {
        // The two lowest long values pass through unscaled. Any other value is multiplied by 1000
        // with no overflow check, so 1500 ms gives 1,500,000 µs.
        return (timeMs == Long.MIN_VALUE + 1 || timeMs == Long.MIN_VALUE) ? timeMs : timeMs * 1000;
    }

    public static long toUs(long timeMs) {
        return msToUs(timeMs);
    }

    public static long convertMillis(long timeMs) {
        return msToUs(timeMs);
    }

    public static long usToMs(long timeUs) {
        // The division truncates toward zero: 1999 µs gives 1 ms, and -1999 µs gives -1 ms.
        return (timeUs == Long.MIN_VALUE + 1 || timeUs == Long.MIN_VALUE) ? timeUs : timeUs / 1000;
    }

    public static long toMillis(long timeUs) {
        return usToMs(timeUs);
    }

    public static long clamp(long value, long min, long max) {
        // When min exceeds max the result is min: clamp(5, 10, 3) gives 10.
        return Math.max(min, Math.min(value, max));
    }

    public static long scaleTimestamp(long timestamp, long multiplier, long divisor) {
        // Whole-number ratios take an exact integer path; for example, multiplier 1000 with
        // divisor 1,000,000 divides the timestamp by 1000. Other ratios go through double and can
        // lose precision. A zero multiplier or divisor throws ArithmeticException from the
        // remainder.
        if (divisor >= multiplier && divisor % multiplier == 0) {
            return timestamp / (divisor / multiplier);
        }
        if (divisor < multiplier && multiplier % divisor == 0) {
            return timestamp * (multiplier / divisor);
        }
        return (long) (timestamp * ((double) multiplier / divisor));
    }

    /** The media time that plays out in the given playout time at the given speed. */
    public static long mediaDurationForPlayout(long playoutDuration, float speed) {
        // At speed 1 the value comes back unchanged; 1000 at speed 1.5 gives 1500.
        return speed == 1.0f ? playoutDuration : Math.round(playoutDuration * (double) speed);
    }

    /** Index of the last element not above (or below, when not inclusive) the value; -1 when none. */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            // For a value not in the array (which must be sorted ascending), binarySearch returns
            // -(insertion point) - 1. This line turns that into the element just before the
            // insertion point: in {10, 20, 20, 30}, 25 gives 2 and 5 gives -1.
            return -(index + 2);
        }
        // Moves to the last equal element. When not inclusive it then steps back past all equal
        // elements, so 20 gives 2 inclusive and 0 otherwise.
        while (index + 1 < array.length && array[index + 1] == value) {
            index++;
        }
        if (inclusive) {
            return index;
        }
        while (index >= 0 && array[index] == value) {
            index--;
        }
        return index;
    }

    public static int searchFloor(long[] array, long value, boolean inclusive) {
        return binarySearchFloor(array, value, inclusive);
    }

    /** Index of the first element not below (or above, when not inclusive) the value; length when none. */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            // ~index is the insertion point: in {10, 20, 20, 30}, 25 gives 3 and 35 gives 4, the
            // array length.
            return ~index;
        }
        // Moves to the first equal element, and past all equal ones when not inclusive: 20 gives 1
        // inclusive and 3 otherwise.
        while (index > 0 && array[index - 1] == value) {
            index--;
        }
        if (inclusive) {
            return index;
        }
        while (index < array.length && array[index] == value) {
            index++;
        }
        return index;
    }

    public static boolean isLinearPcm(int encoding) {
        return encoding == 3 || encoding == 2 || encoding == 0x10000000 || encoding == 0x20000000
                || encoding == 0x30000000 || encoding == 4;
    }

    public static boolean isSupported(int encoding) {
        return isLinearPcm(encoding);
    }

    /** Bytes in one PCM frame of the encoding with the given channel count. */
    public static int sizeFor(int encoding, int channelCount) {
        // The result is bytes per sample times the channel count. Encoding 3 takes one byte; 2 and
        // 0x10000000 take two; 0x20000000 takes three; 4 and 0x30000000 take four. So stereo with
        // 0x20000000 gives 6, and any other encoding throws IllegalArgumentException.
        switch (encoding) {
            case 3:
                return channelCount;
            case 2:
            case 0x10000000:
                return channelCount * 2;
            case 0x20000000:
                return channelCount * 3;
            case 4:
            case 0x30000000:
                return channelCount * 4;
            default:
                throw new IllegalArgumentException();
        }
    }

    /** The AudioFormat channel mask for a channel count; 0 (invalid) when there is none. */
    public static int toChannelCount(int channelCount) {
        switch (channelCount) {
            case 1:
                return 4;
            case 2:
                return 12;
            case 3:
                return 28;
            case 4:
                return 204;
            case 5:
                return 220;
            case 6:
                return 252;
            case 7:
                return 1276;
            case 8:
                return 6396;
            case 10:
                // Ten channels get a mask only from API 32. Counts of 9, 11, above 12 or below 1
                // get 0.
                return SDK_INT >= 32 ? 737532 : 0;
            case 12:
                return 743676;
            default:
                return 0;
        }
    }

    public static int channelMaskFor(int channelCount) {
        return toChannelCount(channelCount);
    }
}
