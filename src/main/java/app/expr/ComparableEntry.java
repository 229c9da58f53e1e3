/*
 * Map entry held by a SmallSortedMap, ordered by key through compareTo and equal to any Map.Entry
 * with an equal key and value. The entry stays tied to its owner: setValue asks the owner's
 * checkMutable before replacing the value, so writes through an entry obey the map's own
 * mutability.
 */
package app.expr;

import app.core2.ParcelUtils;

import java.util.Map;

public final class ComparableEntry implements Map.Entry, Comparable {
    public final SmallSortedMap owner;
    public final Comparable key;
    public Object value;

    public ComparableEntry(SmallSortedMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        // A non-ComparableEntry argument throws ClassCastException, and a null key throws here
        // even though equals and hashCode accept null.
        ComparableEntry other = (ComparableEntry)obj;
        Comparable key = this.key;
        Comparable otherKey = other.key;
        return key.compareTo(otherKey);

    }

    @Override  // java.util.Map$Entry
    public final boolean equals(Object o) {
        if(o == this) {
            return true;
        }
        if((o instanceof Map.Entry)) {
            Map.Entry entry = (Map.Entry)o;
            return (key == null ? entry.getKey() == null : key.equals(entry.getKey()))
                    && (value == null ? entry.getValue() == null : value.equals(entry.getValue()));
        }

        return false;
    }

    @Override  // java.util.Map$Entry
    public final Object getKey() {
        return this.key;
    }

    @Override  // java.util.Map$Entry
    public final Object getValue() {
        return this.value;
    }

    @Override  // java.util.Map$Entry
    public final int hashCode() {
        int valueHash = 0;
        int keyHash = this.key == null ? 0 : this.key.hashCode();
        if(this.value != null) {
            valueHash = this.value.hashCode();
        }

        // XOR of the two hashes, with a null part counted as 0, gives the same hash any Map.Entry
        // for this key and value would have.
        return keyHash ^ valueHash;
    }

    @Override  // java.util.Map$Entry
    public final Object setValue(Object newValue) {
        SmallSortedMap owner = this.owner;
        int sizeHint = SmallSortedMap.DEFAULT_INDEX;
        // The check runs before the assignment, so if it throws, the old value stays in place.
        owner.checkMutable();
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        String key = String.valueOf(this.key);
        String value = String.valueOf(this.value);
        return ParcelUtils.appendParts("", "", android.support.v4.media.session.c_2.c(key), value);
    }

}
