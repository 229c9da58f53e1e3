/*
 * Extractor that reports seek targets. seek looks up an entry in the seek table's points and
 * stores it. The next read returns that entry once, encoded as a negative number, and later reads
 * return -1. getSeekMap builds a map from pendingPosition and needs it to be set.
 */
package app.core2;

public final class SeekPointReader implements Extractor {
  public final ChunkSource source;
  public final SeekTable2 seekTable;
  public long pendingPosition;
  public long lastPosition;

  @Override
  public final long read(PeekableInput input) {
    long lastPosition = this.lastPosition;
    if (lastPosition >= 0) {
      this.lastPosition = -1;
      // Encodes the position as -(position + 2), e.g. 100 gives -102; resetting to -1 first makes
      // the result one-shot.
      return -(lastPosition + 2);
    }
    return -1;
  }

  @Override
  public final void seek(long timeUs) {
    long[] points = ((long[]) seekTable.points);
    int index = MediaUtil.binarySearchFloor(points, timeUs, true);
    lastPosition = points[index];
  }

  public SeekPointReader(ChunkSource source, SeekTable2 seekTable) {
    this.source = source;
    this.seekTable = seekTable;

    pendingPosition = -1;
    lastPosition = -1;
  }

  @Override
  public final SeekMap getSeekMap() {
    // Fails with an exception while pendingPosition still holds -1.
    Assertions.checkState(pendingPosition != -1);
    return new SeekPointMap(source, pendingPosition);
  }
}
