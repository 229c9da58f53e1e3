/*
 * Immutable pair of ints compared by value, so it can serve as a hash key.
 */
package app.core2;

import java.util.Objects;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int i, int i2) {
        this.first = i;
        this.second = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntPair)) {
            return false;
        }
        IntPair intPair = (IntPair) obj;
        Objects.requireNonNull(intPair);
        return this.first == intPair.first && this.second == intPair.second;
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash. For (1, 2) the result is (1 + 16337) * 31 + 2 = 506480.
        return (this.first + 16337) * 31 + this.second;
    }
}
