package app.core2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/** Skips past the remaining bytes of a buffer. */
public final class SkipBufferOperation extends AbstractBufferLoader {

  public SkipBufferOperation(String message) {
    super(message);
  }

  @Override
  public void process(ByteBuffer buffer) {
    ((Buffer) buffer).position(buffer.position() + buffer.remaining());
  }
}
