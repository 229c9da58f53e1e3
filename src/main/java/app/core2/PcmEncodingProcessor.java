package app.core2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * An {@link AudioProcessor2} that converts 8-bit, 24-bit and 32-bit PCM audio to 16-bit PCM for
 * output. 16-bit PCM is passed through unaltered.
 */
public final class PcmEncodingProcessor implements AudioProcessor2 {

  public int channelCount;
  public int encoding;
  public int sampleRate;
  public boolean inputEnded;
  public ByteBuffer outputBuffer;
  public ByteBuffer pendingOutput;

  /** Creates a new processor that converts PCM audio to signed 16-bit PCM. */
  public PcmEncodingProcessor() {
    sampleRate = -1;
    channelCount = -1;
    encoding = 0;
    pendingOutput = EMPTY_BUFFER;
    outputBuffer = EMPTY_BUFFER;
  }

  @Override
  public boolean configure(int sampleRate, int channelCount, int encoding)
      throws CodedException3 {
    // Accepted encodings: 8-bit (3), 16-bit (2), 24-bit (Integer.MIN_VALUE), 32-bit (1073741824).
    if (encoding != 3
        && encoding != 2
        && encoding != Integer.MIN_VALUE
        && encoding != 1073741824) {
      throw new CodedException3(sampleRate, channelCount, encoding);
    }
    if (this.sampleRate == sampleRate
        && this.channelCount == channelCount
        && this.encoding == encoding) {
      return false;
    }
    this.sampleRate = sampleRate;
    this.channelCount = channelCount;
    this.encoding = encoding;

    if (encoding == 2) {
      // The input is already 16-bit, so no conversion is required.
      outputBuffer = EMPTY_BUFFER;
    }
    return true;
  }

  @Override
  public boolean isActive() {
    return encoding != 0 && encoding != 2;
  }

  @Override
  public int getOutputChannelCount() {
    return channelCount;
  }

  @Override
  public void release() {}

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    int size = limit - position;

    int resampledSize;
    switch (encoding) {
      case Integer.MIN_VALUE:
        // 24-bit
        resampledSize = (size / 3) * 2;
        break;
      case 1073741824:
        // 32-bit
        resampledSize = size / 2;
        break;
      case 3:
        // 8-bit
        resampledSize = size * 2;
        break;
      default:
        throw new IllegalStateException();
    }

    if (outputBuffer.capacity() < resampledSize) {
      outputBuffer = ByteBuffer.allocateDirect(resampledSize).order(ByteOrder.nativeOrder());
    } else {
      outputBuffer.clear();
    }

    // Samples are little endian.
    switch (encoding) {
      case Integer.MIN_VALUE:
        // Write the two most significant bytes.
        for (int i = position; i < limit; i += 3) {
          outputBuffer.put(inputBuffer.get(i + 1));
          outputBuffer.put(inputBuffer.get(i + 2));
        }
        break;
      case 1073741824:
        // Write the two most significant bytes.
        for (int i = position; i < limit; i += 4) {
          outputBuffer.put(inputBuffer.get(i + 2));
          outputBuffer.put(inputBuffer.get(i + 3));
        }
        break;
      case 3:
        // Convert unsigned to signed.
        for (int i = position; i < limit; i++) {
          outputBuffer.put((byte) 0);
          outputBuffer.put((byte) ((inputBuffer.get(i) & 0xFF) - 128));
        }
        break;
      default:
        throw new IllegalStateException();
    }
    inputBuffer.position(inputBuffer.limit());
    outputBuffer.flip();
    pendingOutput = outputBuffer;
  }

  @Override
  public void queueEndOfStream() {
    inputEnded = true;
  }

  @Override
  public ByteBuffer drainOutput() {
    ByteBuffer outputBuffer = pendingOutput;
    pendingOutput = EMPTY_BUFFER;
    return outputBuffer;
  }

  @Override
  public boolean isEnded() {
    return inputEnded && pendingOutput == EMPTY_BUFFER;
  }

  @Override
  public void flush() {
    pendingOutput = EMPTY_BUFFER;
    inputEnded = false;
  }

  @Override
  public void reset() {
    flush();
    outputBuffer = EMPTY_BUFFER;
    sampleRate = -1;
    channelCount = -1;
    encoding = 0;
  }
}
