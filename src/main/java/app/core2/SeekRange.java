/*
 * Immutable pair of non-negative microsecond positions, compared by value. ZERO is the shared (0,
 * 0) instance.
 */
package app.core2;

public final class SeekRange {
    public static final SeekRange ZERO;

    public final long startUs;
    public final long endUs;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && SeekRange.class == other.getClass()) {
            SeekRange seekRange = (SeekRange) other;
            return this.startUs == seekRange.startUs && this.endUs == seekRange.endUs;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each long is cut to its low 32 bits before mixing: (1, 2) hashes to 31 × 1 + 2 = 33.
        int startHash = (int) this.startUs;

        int endUs = (int) this.endUs;

        return 31 * startHash + endUs;
    }

    /**
     * A negative start or end fails checkArgument. For example, (-1, 0) is rejected while (0,
     * Long.MAX_VALUE) is accepted.
     */
    public SeekRange(long startUs, long endUs) {
        Assertions.checkArgument(startUs >= 0L);
        Assertions.checkArgument(endUs >= 0L);
        this.startUs = startUs;
        this.endUs = endUs;
    }

    static {
        SeekRange zero;
        zero = new SeekRange(0L, 0L);
        new SeekRange(Long.MAX_VALUE, Long.MAX_VALUE);
        new SeekRange(Long.MAX_VALUE, 0L);
        new SeekRange(0L, Long.MAX_VALUE);
        ZERO = zero;
    }
}
