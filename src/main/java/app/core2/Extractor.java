/*
 * Contract for reading media from a peekable input, repositioning it, and exposing seek data.
 */
package app.core2;

import java.io.IOException;

public interface Extractor {
  long read(PeekableInput input) throws IOException;

  void seek(long position);

  SeekMap getSeekMap();
}
