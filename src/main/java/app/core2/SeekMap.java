package app.core2;

/** Where a media stream can be sought to: its duration and the seek points around a time. */
public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    NodePair getSeekPoints(long timeUs);
}
