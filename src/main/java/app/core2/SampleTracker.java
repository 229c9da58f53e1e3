/*
 * Mutable state for a track's pending sample. emitPending turns this state into one metadata call
 * on the TrackOutput writer.
 */
package app.core2;

public final class SampleTracker {
  public final TrackOutput writer;
  public long lastTimestamp;
  public boolean closed;
  public boolean ended;
  public boolean hasPending;
  public long bufferOffset;
  public long bufferStart;
  public int sampleCount;
  public boolean pendingKeyFrame;
  public long lastTimeUs;
  public boolean flushed;
  public boolean started;
  public boolean keyFrameFlag;

  public SampleTracker(TrackOutput writer) {
    this.writer = writer;
  }

  public final void emitPending(int endByteOffset) {
    // nothing to emit while no sample time is set
    if (this.lastTimeUs == -9223372036854775807L) {
      return;
    }

    int flags = 0;
    if (this.pendingKeyFrame) {
      // Bit 1 of the flags marks the sample as a key frame.
      flags |= 1;
    }
    // The third argument is bufferStart minus bufferOffset cast to int, e.g. start 1500 and offset
    // 1000 give 500.
    this.writer.sampleMetadata(
        this.lastTimeUs,
        flags,
        ((int) (this.bufferStart - this.bufferOffset)),
        endByteOffset,
        null);
  }
}
