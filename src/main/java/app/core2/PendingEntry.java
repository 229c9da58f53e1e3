package app.core2;

/**
 * Holds a pending entry's info.
 */
public final class PendingEntry {
    public long timestamp;
    public int index;
    public ByteArrayKey2 payload;
}
