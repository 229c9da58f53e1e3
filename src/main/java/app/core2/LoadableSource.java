package app.core2;

/** A source that loads ahead: how far it has buffered, and a call to load on from a position. */
public interface LoadableSource {
    long getBufferedPositionUs();

    boolean continueLoading(long positionUs);
}
