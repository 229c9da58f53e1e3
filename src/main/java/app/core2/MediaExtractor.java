/*
 * Media extractor contract: sniff a peekable input, init with an output, read from the input, and
 * seek by position and time.
 */
package app.core2;

import java.io.IOException;

public interface MediaExtractor {
  boolean sniff(PeekableInput input) throws IOException, InterruptedException;

  void seek(long position, long timeUs);

  void init(ExtractorMediaPeriod output);

  int read(PeekableInput input, Mp4DurationReader seekPosition)
      throws IOException, InterruptedException;
}
