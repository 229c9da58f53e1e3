package app.core2;

/** A stored identifier with the time it was created; empty when none is stored. */
public final class BundleEntry {
    public final Object value;
    public final long longValue;

    public BundleEntry() {
        this.value = null;
        this.longValue = -1L;
    }

    public BundleEntry(String id, long createdAt) {
        this.value = id;
        this.longValue = createdAt;
    }

    public final boolean isPresent() {
        return value != null && longValue >= 0L;
    }
}
