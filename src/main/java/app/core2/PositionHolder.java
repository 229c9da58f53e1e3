package app.core2;

/** The stream position an extractor asks the next read to start from. */
public final class PositionHolder {
    public long positionUs;
}
