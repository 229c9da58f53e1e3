/*
 * Record with all fields final, holding one media period's track type, index, timing in
 * microseconds, format, segments, flags, and per-item offsets and sizes.
 */
package app.core2;

public final class MediaPeriodInfo {

  public final int trackType;
  public final int index;
  public final long startUs;
  public final long durationUs;
  public final long endUs;
  public final Format format;
  public final int count;
  public final Segment[] segments;
  public final int flags;
  public final long[] offsets;
  public final long[] sizes;

  /**
   * The constructor stores the arrays as passed rather than copying them, so later changes the
   * caller makes to them show through this object.
   */
  public MediaPeriodInfo(int trackType, int index, long startUs, long durationUs, long endUs, Format format, int count, Segment[] segments, int flags, long[] offsets, long[] sizes) {
    this.trackType = trackType;
    this.index = index;
    this.startUs = startUs;
    this.durationUs = durationUs;
    this.endUs = endUs;
    this.format = format;
    this.count = count;
    this.segments = segments;
    this.flags = flags;
    this.offsets = offsets;
    this.sizes = sizes;
  }
}
