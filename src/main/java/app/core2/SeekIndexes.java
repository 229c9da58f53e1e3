package app.core2;

/** The sample number a FLAC frame header holds, as the frame reader finds it. */
public final class SeekIndexes {
    public long offset;
}
