/*
 * Maps between playback time and byte position in a data region, using a table of offsets indexed
 * 0 to 99 and scaled 0 to 256. getSeekPoints interpolates a time's percentage of the duration into
 * a position, and getTimeUs inverts that mapping. Without a table the data is not seekable, and
 * both methods fall back to the start.
 */
package app.core2;

public final class SeekTable
  implements ClassLoaderChecker
{
  public final long dataStart;
  public final long dataSize;
  public final int framesPerBlock;
  public final long[] offsets;
  public final long endOffset;
  public final long durationUs;
  
  public SeekTable(long dataStart, int framesPerBlock, long dataSize, long durationUs, long[] offsets)
  {
    this.dataStart = dataStart;
    this.framesPerBlock = framesPerBlock;
    this.durationUs = dataSize;
    this.offsets = offsets;
    this.dataSize = durationUs;
    long l2 = -1L;
    long l1 = l2;
    // endOffset stays -1 when this size argument is -1, which marks it as unknown.
    if (durationUs != -1L) {
      l1 = dataStart + durationUs;
    }
    this.endOffset = l1;
  }

  @Override
  public final long getDurationUs()
  {
    return this.durationUs;
  }
  
  @Override
  public final long getDataEndPosition()
  {
    return this.endOffset;
  }
  
  @Override
  public final NodePair getSeekPoints(long timeUs)
  {
    if (!isSeekable())
    {
      // When not seekable, the seek point is time 0 at framesPerBlock bytes past dataStart.
      LongPair2 seekPoint = new LongPair2(0L, dataStart + framesPerBlock);
      return new NodePair(seekPoint, seekPoint);
    }
    final long granulatedTimeUs = MediaUtil.clamp(timeUs, 0L, durationUs);
    // percent may have a fractional part, which drives linear interpolation between neighbouring
    // table entries.
    final double percent = granulatedTimeUs * 100.0D / durationUs;
    double offsetPercent = 0.0D;
    if (!(percent <= 0.0D)) {
      if (percent >= 100.0D)
      {
        offsetPercent = 256.0D;
      }
      else
      {
        int percentInt = (int)percent;
        long[] localObject = offsets;
        Assertions.checkNotNull(localObject);
        offsetPercent = localObject[percentInt];
        // Entry 99 interpolates towards 256, the end of the scale. Example: percent 25.5 with
        // table[25] = 60 and table[26] = 68 gives 60 + 0.5 * 8 = 64.
        double d2 = percentInt != 99 ? offsets[(percentInt + 1)] : 256.0D;
        offsetPercent += (percent - percentInt) * (d2 - offsetPercent);
      }
    }
    // Continuing the example, 64 on the 256 scale over a dataSize of 1000 gives 250. The result is
    // then kept between framesPerBlock and dataSize - 1.
    final long granulatedOffset = MediaUtil.clamp(Math.round(offsetPercent / 256.0D * dataSize), framesPerBlock, dataSize - 1L);
    LongPair2 seekPoint = new LongPair2(granulatedTimeUs, dataStart + granulatedOffset);
    return new NodePair(seekPoint, seekPoint);
  }
  
  @Override
  public final boolean isSeekable()
  {
    return offsets != null;
  }
  
  @Override
  public final long getTimeUs(long timeUs)
  {
    long localTimeUs = timeUs - dataStart;
    // Positions at or before framesPerBlock bytes past dataStart map to time 0.
    if (!isSeekable() || localTimeUs <= framesPerBlock) {
      return 0L;
    }
    long[] localObject = offsets;
    Assertions.checkNotNull(localObject);
    // Rescales the position to the 0 to 256 scale of the table.
    double d1 = localTimeUs * 256.0D / dataSize;
    int k = MediaUtil.binarySearchFloor(localObject, (long)d1, true);
    timeUs = durationUs;
    long l2 = k * timeUs / 100L;
    long l4 = localObject[k];
    int j = k + 1;
    long l5 = timeUs * j / 100L;
    if (k == 99) {
      timeUs = 256L;
    } else {
      timeUs = localObject[j];
    }
    double d2 = 0.0D;
    // Equal neighbouring entries would divide by zero, so the fraction stays 0 in that case.
    if (l4 != timeUs) {
      d2 = (d1 - l4) / (timeUs - l4);
    }
    // The result is k percent of the duration plus the fraction of one percent. Example: dataSize
    // 1000 and a relative position of 500 give 128. With k = 50, table[50] = 120 and table[51] =
    // 136, the fraction is 0.5, so the time is 50.5 percent of durationUs.
    timeUs = Math.round((l5 - l2) * d2) + l2;
    return timeUs;
  }
}
