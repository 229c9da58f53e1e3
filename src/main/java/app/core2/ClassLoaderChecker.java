package app.core2;

/** A seek map that also maps a byte position back to its time, for streams read by position (MP3 and kin). */
public interface ClassLoaderChecker extends SeekMap {
    /** The time of the sample at byte {@code position}. */
    long getTimeUs(long position);

    /** Where the stream's data ends, or -1 when unknown. */
    long getDataEndPosition();
}
