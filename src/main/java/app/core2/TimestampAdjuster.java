/*
 * Converts stream timestamps to output timestamps by adding an offset fixed by the first timestamp
 * seen after reset, and unwraps 33-bit 90 kHz values into microseconds first. Every method is
 * synchronized on the instance. adjustTimestamp calls notifyAll when it fixes the offset, waking
 * threads waiting on this object's monitor. The constructor calls reset(0), and a later reset
 * starts a new offset.
 */
package app.core2;

import java.util.Objects;

public final class TimestampAdjuster {

    /**
     * Per-thread base that is read only when lastUnadjusted holds the Long.MAX_VALUE - 1 marker;
     * if the calling thread has not set it, requireNonNull throws.
     */
    public final ThreadLocal canAdjustTimestamps =
            new ThreadLocal<>();

    public long offset;
    public long lastAdjusted;
    public long lastUnadjusted;

    public TimestampAdjuster() {
        reset(0L);
    }

    public final long adjustTimestamp(long timestamp) {

        synchronized (this) {

            long offsetValue;
            long timestampVal = timestamp;

            // Long.MIN_VALUE + 1 means the offset is unset, so the first call fixes it to map that
            // timestamp onto the base. For example, base 1000 and first timestamp 400 give offset
            // 600, so a later 500 becomes 1100.
            if (offset == -9223372036854775807L) {

                long baseOffset = lastUnadjusted;

                if (baseOffset == 9223372036854775806L) {
                    Long threadValue =
                            (Long) canAdjustTimestamps.get();

                    Objects.requireNonNull(threadValue);

                    baseOffset = threadValue;
                }

                offset = baseOffset - timestamp;
                notifyAll();
            }

            lastAdjusted = timestamp;
            offsetValue = offset;

            return timestampVal + offsetValue;
        }
    }

    public final synchronized long unwrapTimestamp(long timestampId) {

        if (timestampId == -9223372036854775807L) {
            return -9223372036854775807L;
        }

        long previousAdjusted = lastAdjusted;

        if (previousAdjusted != -9223372036854775807L) {

            // Pick the 33-bit wrap-around closest to the previous timestamp.
            long previousScaled =
                    previousAdjusted * 90000L / 1000000L;

            // wrapCount rounds previousScaled to the nearest multiple of 2^33, and the candidates
            // place the input in the wrap before or at that count, with ties going to the later
            // one. For example, previous 2^33 + 10 and input 5 give wrapCount 1 and pick 2^33 + 5.
            long wrapCount =
                    (previousScaled + 0x100000000L) /
                            0x200000000L;

            long negativeCandidate =
                    timestampId +
                            ((wrapCount - 1L) * 0x200000000L);

            long positiveCandidate =
                    timestampId +
                            (wrapCount * 0x200000000L);

            timestampId =
                    Math.abs(negativeCandidate - previousScaled) <
                            Math.abs(positiveCandidate - previousScaled)
                            ? negativeCandidate
                            : positiveCandidate;
        }

        // Converts 90 kHz ticks to microseconds before applying the offset.
        timestampId =
                timestampId * 1000000L / 90000L;

        return adjustTimestamp(timestampId);
    }

    /**
     * Both Long.MAX_VALUE and Long.MAX_VALUE - 1 act as markers and are reported as Long.MIN_VALUE
     * + 1.
     */
    public final synchronized long getLastAdjustedValue() {

        long lastValue = lastUnadjusted;

        return lastValue == Long.MAX_VALUE
                || lastValue == 9223372036854775806L
                ? -9223372036854775807L
                : lastValue;
    }

    public final synchronized long getOffset() {
        return offset;
    }

    /**
     * Long.MAX_VALUE fixes the offset at 0 so timestamps pass unchanged; any other value leaves
     * the offset unset until the next adjustTimestamp.
     */
    public final synchronized void reset(long firstSampleTimestampUs) {

        lastUnadjusted = firstSampleTimestampUs;

        offset =
                firstSampleTimestampUs == Long.MAX_VALUE
                        ? 0L
                        : -9223372036854775807L;

        lastAdjusted = -9223372036854775807L;
    }
}
