/*
 * Searches a stream for the byte position of a target timestamp by repeatedly narrowing a byte
 * range. startSearch builds a SearchState from the seek table. The caller then calls
 * searchPosition over and over: each call reads a timestamp near the estimated position, moves the
 * lower or upper bound, and estimates again, until the range is small or a position is found. A
 * return of 1 means seek to holder.position and call again; 0 means the input is already there.
 * finishSearch clears the state and releases the reader.
 */
package app.core2;

import java.io.IOException;

public class TimestampSeeker {
  public final TimestampReader  timestampReader;
  /**
   * Once the bounds are this many bytes apart or closer, the search ends at the lower bound.
   */
  public final int minSearchSize;
  public final TimestampSeekMap seekTable;
  public SearchState currentSearch;

  public TimestampSeeker(
          Instantiator instantiator,
          TimestampReader timestampReader,
          long startPosition,
          long startTimestamp,
          long endTimestamp,
          long durationUs,
          long timeUs,
          int searchSize
  ) {
    this.timestampReader = timestampReader;
    minSearchSize = searchSize;
    seekTable = new TimestampSeekMap(instantiator, startPosition, startTimestamp, endTimestamp, durationUs,
            timeUs);
  }

  public final int searchPosition(
          PeekableInput input,
          SqliteOpenHelper holder) throws IOException {
    while (true) {
      long seekPos;
      SearchState state = currentSearch;
      // startSearch must run first, or this assertion fails.
      Assertions.assertNotNull(state);
      long low = state.lowerPosition;
      long high = state.upperPosition;
      seekPos = state.estimatedPosition;

      if (high - low <= minSearchSize) {
        finishSearch();
        return resolvePosition(input, low, holder);
      }
      // When the estimate cannot be reached by a short forward skip, the caller is asked to seek
      // there, and the same state continues on the next call.
      if (!skipToPosition(input, seekPos)) {
        return resolvePosition(input, seekPos, holder);
      }
      input.resetPeekPosition();
      SeekTimestamp ts = timestampReader.getSeekPoint(input, state.position);

      int type = ts.type;
      // -3 ends the search at the estimate, -2 raises the lower bound, -1 lowers the upper bound,
      // and any other type gives the final position.
      if (type == -3) {
        finishSearch();
        return resolvePosition(input, seekPos, holder);
      }
      if (type != -2) {
        if (type != -1) {
          skipToPosition(input, ts.position);
          finishSearch();
          return resolvePosition(input, ts.position, holder);
        }
        state.upperTimeUs = ts.timeUs;
        state.upperPosition = ts.position;
      } else {
        state.lowerTimeUs = ts.timeUs;
        state.lowerPosition = ts.position;
      }
      state.estimatedPosition = SearchState.create(
              state.position,
              state.lowerTimeUs,
              state.upperTimeUs,
              state.lowerPosition,
              state.upperPosition,
              state.durationUs
      );
    }
  }public static final boolean skipToPosition(PeekableInput input, long position) throws IOException {
    // Only forward skips of at most 262144 bytes are done in place; input at 500 and target 1000
    // skips 500 bytes, while a backward or longer jump returns false.
    long delta = position - input.getPosition();
    if (delta < 0L) return false;
    if (delta > 262144L) return false;
    int bytesToSkip = (int) delta;
    ((DefaultExtractorInput) input).skipFully(bytesToSkip);
    return true;
  }

  public final void startSearch(long timestamp) {
    // A repeat call for the same target keeps the current progress instead of starting over.
    if (currentSearch != null && currentSearch.timeUs == timestamp) {
      return;
    }
    currentSearch = new SearchState(
            timestamp,
            seekTable.seekMap.convertTime(timestamp),
            seekTable.ceilingTimeUs,
            seekTable.dataStartPosition,
            seekTable.dataEndPosition,
            seekTable.approxBitrate
    );
  }

  public static final int resolvePosition(
          PeekableInput input,
          long position,
          SqliteOpenHelper holder) {
    long pos = input.getPosition();
    // 0 means keep reading at the current position; 1 stores the target so the caller seeks there.
    if (position == pos) {
      return 0;
    }
    holder.position = position;
    return 1;
  }

  public final void finishSearch() {
    currentSearch = null;
    timestampReader.release();
  }

  public final boolean isSearching() {
    return currentSearch != null;
  }
}
