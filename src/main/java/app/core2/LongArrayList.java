package app.core2;

import java.util.Arrays;


/**
 * Growable list of primitive longs that starts with 32 slots; push doubles the array whenever it
 * is full, and get checks against size rather than capacity.
 */
public final class LongArrayList {
    public long[] values = new long[32];
    public int size;

    public final void push(long j) {
        int i = this.size;
        long[] current = this.values;
        // Doubling keeps appends cheap: capacity goes 32, 64, 128 as pushes reach each limit.
        if (i == current.length) {
            this.values = Arrays.copyOf(current, i + i);
        }
        long[] grown = this.values;
        int i2 = this.size;
        this.size = i2 + 1;
        grown[i2] = j;
    }

    public final long get(int i) {
        if (i < 0 || i >= this.size) {
            int i2 = this.size;
            throw new IndexOutOfBoundsException(text.MessageFormatter.format("", "", new StringBuilder(), i, "", "", i2));
        }
        return this.values[i];
    }
}
