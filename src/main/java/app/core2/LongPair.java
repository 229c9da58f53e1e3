/*
 * An immutable pair of two longs, equal when both fields are equal.
 */
package app.core2;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LongPair)) {
            return false;
        }
        LongPair pair = (LongPair) other;
        return this.first == pair.first && this.second == pair.second;
    }

    @Override
    public final int hashCode() {
        // Only the low 32 bits of each long count. For example, first 1 and second 2 give 1*31+2 =
        // 33, and a first of 2^32+1 hashes the same as 1.
        return ((int) this.first) * 31 + ((int) this.second);
    }
}
