package app.core2;

public interface PositionSeeker {
    long getPositionUs();

    long seekToUs(long positionUs);

    boolean isSeekable();
}
