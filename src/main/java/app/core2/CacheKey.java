/*
 * Serves as an immutable value key whose equality and hash cover all five fields: value, group,
 * index, timestamp and flags.
 */
package app.core2;

public class CacheKey {
    public final int index;
    public final Object value;
    public final int group;
    public final long timestamp;
    public final int flags;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CacheKey)) {
            return false;
        }
        final CacheKey other = (CacheKey)o;
        // value must be non-null, since equals and hashCode call methods on it.
        return this.value.equals(other.value) && this.group == other.group && this.index == other.index && this.timestamp == other.timestamp && this.flags == other.flags;
    }

    public CacheKey(final Object o, final int group, final int index, final long timestamp, final int flags) {
        this.value = o;
        this.group = group;
        this.index = index;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    /**
     * Copies the five fields, sharing the same value object.
     */
    public CacheKey(final CacheKey cacheKey) {
        this.value = cacheKey.value;
        this.group = cacheKey.group;
        this.index = cacheKey.index;
        this.timestamp = cacheKey.timestamp;
        this.flags = cacheKey.flags;
    }

    public final boolean hasGroup() {
        // -1 marks the absence of a group.
        return this.group != -1;
    }

    @Override
    public final int hashCode() {
        // The hash starts from 527, which is 17 * 31; the cast keeps only the low 32 bits of
        // timestamp, so timestamps that differ only above bit 31 hash alike.
        return ((((this.value.hashCode() + 527) * 31 + this.group) * 31 + this.index) * 31 + (int)this.timestamp) * 31 + this.flags;
    }
}
