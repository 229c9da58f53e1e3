/*
 * Keeps a shuffled order of indices together with its inverse, so both the position of an index
 * and the index at a position are array lookups. expandShuffleOrder returns a new order with extra
 * indices inserted at random positions and a Random seeded from this one.
 */
package app.core2;

import java.util.Arrays;
import java.util.Random;

public final class ShuffleOrder {
    public final int[] permutation;
    public final Random random;
    public final int[] inverse;

    /**
     * permutation must contain each of 0 to length-1 exactly once, or inverse gets an out-of-range
     * index or overlapping entries.
     */
    public ShuffleOrder(int[] permutation, Random random) {
        this.permutation = permutation;
        this.random = random;
        this.inverse = new int[permutation.length];
        for (int i = 0; i < permutation.length; i++) {
            this.inverse[permutation[i]] = i;
        }
    }

    public final ShuffleOrder expandShuffleOrder(int insertCount) {
        int[] insertAt = new int[insertCount];
        int[] indexInShuffled = new int[insertCount];
        for (int i = 0; i < insertCount; i++) {
            // Slots run from 0 to length, meaning before any existing element or at the end.
            insertAt[i] = this.random.nextInt(this.permutation.length + 1);
            // Inside-out shuffle, so indexInShuffled becomes a random order of the new indices 0
            // to insertCount-1.
            int r = this.random.nextInt(i + 1);
            indexInShuffled[i] = indexInShuffled[r];
            indexInShuffled[r] = i;
        }
        Arrays.sort(insertAt);
        int[] result = new int[this.permutation.length + insertCount];
        int insertIdx = 0;
        int val = 0;
        for (int i = 0; i < this.permutation.length + insertCount; i++) {
            // Sorted equal slots place several new indices together before the same existing
            // element.
            if (insertIdx < insertCount && val == insertAt[insertIdx]) {
                result[i] = indexInShuffled[insertIdx];
                insertIdx++;
            } else {
                int next = val++;
                int value = this.permutation[next];
                result[i] = value;
                // Existing indices shift up by insertCount because new items take the low indices.
                // Worked: permutation [1, 0], insertCount 1, slot 1 gives [2, 0, 1].
                if (value >= 0) {
                    result[i] = value + insertCount;
                }
            }
        }
        return new ShuffleOrder(result, new Random(this.random.nextLong()));
    }
}
