/*
 * Collects distinct non-null elements into an ImmutableSet, deduplicating as they arrive. The hash
 * table is sized by ImmutableSet.chooseTableSize and probed linearly from a mixed hash. While the
 * table is large enough for the current size, a new element goes both into it and, through
 * addToContents, into the inherited contents array, and hashSum accumulates raw hash codes. Once
 * the table is too small, it is dropped and later elements are only appended, leaving
 * deduplication to ImmutableSet.construct in build. build hands the table itself to
 * RegularImmutableSet when its size still matches, and marks the builder built.
 */
package app.core2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class HashSetBuilder extends ArrayCollectionBuilder {
    @CheckForNull
    public Object[] hashTable;
    public int hashSum;

    public HashSetBuilder(int expectedSize) {
        super(expectedSize);
        this.hashTable = new Object[ImmutableSet.chooseTableSize(expectedSize)];
    }

    public final HashSetBuilder add(Object element) {
        Objects.requireNonNull(element);
        // A null hashTable means hashing was already abandoned. Otherwise the table size chosen
        // for the current size must fit in the existing table, or the element is appended
        // unchecked.
        if (this.hashTable != null && ImmutableSet.chooseTableSize(this.size) <= this.hashTable.length) {
            int mask = this.hashTable.length - 1;
            int index = element.hashCode();
            int startay = MessageCodec.mixHash(index);

            // Open addressing with linear probing
            while(true) {
                startay &= mask;
                Object existing = this.hashTable[startay];
                if (existing == null) {
                    this.hashTable[startay] = element;
                    // hashSum adds the raw hashCode, not the mixed value, and only for a newly
                    // inserted element, so duplicates leave it unchanged.
                    this.hashSum += index;
                    this.addToContents(element);
                    break;
                }

                if (existing.equals(element)) {
                    break;
                }

                // Stepping past the end of the table is folded back by the mask at the top of the
                // loop.
                ++startay;
            }
        } else {
            this.hashTable = null;
            this.addToContents(element);
        }

        return this;
    }

    public final HashSetBuilder addAll(Iterable<?> elements) {
        if (this.hashTable != null) {
            Iterator<?> iterator = elements.iterator();

            while(iterator.hasNext()) {
                Object element = iterator.next();
                this.add(element);
            }
        } else {
            this.addAllToContents(elements);
        }

        return this;
    }

    public final ImmutableSet build() {
        int n = this.size;
        if (n == 0) {
            return RegularImmutableSet.EMPTY;
        } else {
            if (n == 1) {
                Object onlyElement = this.contents[0];
                Objects.requireNonNull(onlyElement);
                return new SingletonSet(onlyElement);
            } else {
                ImmutableSet result;
                if (this.hashTable != null && ImmutableSet.chooseTableSize(this.size) == this.hashTable.length) {
                    int i = this.size;
                    Object[] elements = this.contents;
                    // The contents array is trimmed with Arrays.copyOf only when it is under three
                    // quarters full. With 16 slots, 11 elements are copied out, while 12 or more
                    // share the array as it is.
                    Object[] uniqueElements = i < (elements.length >> 1) + (elements.length >> 2) ? Arrays.copyOf(elements, i) : elements;
                    result = new RegularImmutableSet(uniqueElements, this.hashSum, this.hashTable, this.hashTable.length - 1, this.size);
                } else {
                    result = ImmutableSet.construct(this.size, this.contents);
                    // construct may drop duplicates, so size is refreshed from the result.
                    this.size = result.size();
                }

                this.built = true;
                // Dropping the table after build keeps a later add from writing into the array the
                // returned set now holds.
                this.hashTable = null;
                return result;
            }
        }
    }

    @Override
    public final ArrayCollectionBuilder addHeader(Object element) {
        return this.add(element);
    }
}
