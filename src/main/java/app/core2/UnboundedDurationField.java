/*
 * Seek map fixed at -9223372036854775807 and 0. It reports a data end position of -1 and maps
 * every time request to 0.
 */
package app.core2;

public final class UnboundedDurationField extends FixedSeekMap implements ClassLoaderChecker {
    public UnboundedDurationField() {
        super(-9223372036854775807L, 0L);
    }

    @Override
    public final long getDataEndPosition() {
        return -1;
    }

    @Override
    public final long getTimeUs(long j) {
        // The argument is ignored, and every position maps to time 0.
        return 0L;
    }
}
