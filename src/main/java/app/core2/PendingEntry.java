package app.core2;

/**
 * Holds a pending entry's info.
 */
public final class PendingEntry {
    public long offset;
    public int size;
    public ByteArrayKey2 cryptoData;
}
