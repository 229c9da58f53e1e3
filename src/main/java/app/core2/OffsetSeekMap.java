package app.core2;

/** Wraps a {@link SeekMap}, adding an offset to the end value of both points returned by {@link #getSeekPoints(long)}. */
public final class OffsetSeekMap implements SeekMap {
  public final SeekOffset offset;
  public final SeekMap delegate;

  public OffsetSeekMap(SeekOffset offset, SeekMap delegate) {
    this.offset = offset;
    this.delegate = delegate;
  }

  @Override
  public boolean isSeekable() {
    return delegate.isSeekable();
  }

  @Override
  public long getDurationUs() {
    return delegate.getDurationUs();
  }

  @Override
  public NodePair getSeekPoints(long timeUs) {
    NodePair rangeAt = delegate.getSeekPoints(timeUs);
    return new NodePair(
            new LongPair2(
                    rangeAt.first.start,
                    rangeAt.first.end + offset.value),
            new LongPair2(
                    rangeAt.second.start,
                    rangeAt.second.end + offset.value));
  }
}
