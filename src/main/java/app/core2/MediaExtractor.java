package app.core2;

import java.io.IOException;

public interface MediaExtractor {
  boolean sniff(ExtractorInput input) throws IOException, InterruptedException;

  void seek(long position, long timeUs);

  void init(LoadController output);

  int read(ExtractorInput input, Mp4DurationReader seekPosition)
      throws IOException, InterruptedException;
}
