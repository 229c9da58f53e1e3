/*
 * Value object that pairs a TrackFormatKey with an int array and a boolean array, and compares
 * them by contents.
 */
package app.core2;

import java.util.Arrays;

public final class IndexedFlagSet {

    /**
     * Always 1, and not part of equals or hashCode.
     */
    public final int version = 1;

    public final TrackFormatKey key;

    public final int[] values;

    public final boolean[] flags;

    public IndexedFlagSet(TrackFormatKey trackFormatKey, int[] iArr, boolean[] zArr) {
        this.key = trackFormatKey;
        // Cloning means later writes to the caller's arrays cannot change this object's equality
        // or hash; a null array throws here.
        this.values = (int[]) iArr.clone();
        this.flags = (boolean[]) zArr.clone();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required rather than instanceof.
        if (obj != null && IndexedFlagSet.class == obj.getClass()) {
            IndexedFlagSet indexedFlagSet = (IndexedFlagSet) obj;
            if (this.key.equals(indexedFlagSet.key) && Arrays.equals(this.values, indexedFlagSet.values) && Arrays.equals(this.flags, indexedFlagSet.flags)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 961 is 31 squared, so the hash equals key*961 + values*31 + flags, using int overflow
        // arithmetic.
        return (((this.key.hashCode() * 961) + Arrays.hashCode(this.values)) * 31) + Arrays.hashCode(this.flags);
    }
}
