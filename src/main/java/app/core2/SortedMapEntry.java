/*
 * Map entry belonging to a SmallSortedMap. Entries order by key alone, compare equal to any
 * Map.Entry with equal key and value, and hash as key hash XOR value hash, as the Map.Entry
 * contract requires. Changing the value first passes through the owner's writability check.
 */
package app.core2;

import app.remote2.ParcelHelper;
import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable {
    public final SmallSortedMap owner;
    public final Comparable key;
    public Object value;

    public SortedMapEntry(SmallSortedMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        SmallSortedMap owner = this.owner;
        int arraySize = owner.maxSize;
        owner.checkMutable();
        Object previous = this.value;
        this.value = newValue;
        return previous;
    }

    @Override
    public final int compareTo(Object other) {
        // Ordering uses keys only. other must be a SortedMapEntry and this key must be non-null,
        // or the call throws.
        SortedMapEntry entry = (SortedMapEntry) other;
        return this.key.compareTo(entry.key);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof Map.Entry)) {
            return false;
        } else {
            Map.Entry entry = (Map.Entry) other;
            Comparable key = this.key;
            Object otherKey = entry.getKey();
            if (key == null) {
                if (otherKey != null) {
                    return false;
                }
            } else if (!key.equals(otherKey)) {
                return false;
            }

            Object value = this.value;
            Object otherValue = entry.getValue();
            if (value == null) {
                if (otherValue != null) {
                    return false;
                }
            } else if (!value.equals(otherValue)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        Comparable key = this.key;
        int keyHash;
        if (key == null) {
            keyHash = 0;
        } else {
            keyHash = key.hashCode();
        }

        Object value = this.value;
        int valueHash;
        if (value == null) {
            valueHash = 0;
        } else {
            valueHash = value.hashCode();
        }

        // Example: key hash 6 and value hash 3 give 6 ^ 3 = 5. A null part counts as 0, so a null
        // key and null value hash to 0.
        return keyHash ^ valueHash;
    }

    @Override
    public final String toString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(this.value);
        return ParcelHelper.appendParts("", "", android.support.v4.media.session.c_2.c(keyText), valueText);
    }
}
