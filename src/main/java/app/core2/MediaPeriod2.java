/*
 * Period interface extending LoadableSource. It is prepared with a callback and a start position
 * and exposes its track groups. It binds streams to track selections and supports buffer discards,
 * discontinuity reads, seeks and further loading.
 */
package app.core2;

import java.io.IOException;

public interface MediaPeriod2 extends LoadableSource {

  void prepare(EventHandler3 callback, long positionUs);

  void maybeThrowPrepareError() throws IOException;

  TrackGroupArray getTrackGroups();

  /**
   * Takes parallel arrays of selections, retain flags, streams and reset flags, plus a position,
   * and returns a long.
   */
  long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags,
      AdStream[] streams, boolean[] streamResetFlags, long positionUs);

  @Override
  long getBufferedPositionUs();

  void discardBuffer(long positionUs);

  long readDiscontinuity();

  long seekToUs(long positionUs);

  long getNextLoadPositionUs();

  @Override
  boolean continueLoading(long positionUs);

}
