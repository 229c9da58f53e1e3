package app.core2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Objects;

import stringtable.MessageBuilder;
import util.IntCasts;

public final class StreamResponseParser implements ResponseParser2 {
  public final RequestParcel request;

  public StreamResponseParser(RequestParcel request) {
    this.request = request;
  }

  @Override
  public final ListenableFuture apply(Object in) throws IOException {
    RequestParcel request = this.request;
    InputStream inputStream = (InputStream) in;
    int defaultOffset = ByteQueueUtil.DEFAULT_OFFSET;
    Objects.requireNonNull(inputStream);
    ArrayDeque<byte[]> chunks = new ArrayDeque<>(20);
    int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
    int totalBytesRead = 0;
    int read;

    // Main loop: read data until the end of the stream or the maximum capacity is reached
    while (totalBytesRead < (1 << 30) * 2 - 9) {   // 2147483639
      int bytesToRead = Math.min(bufferSize, (1 << 30) * 2 - 9 - totalBytesRead);
      byte[] copy = new byte[bytesToRead];
      chunks.add(copy);
      int bytesReadInChunk = 0;

      // Read data into the current chunk
      while (bytesReadInChunk < bytesToRead) {
        read = inputStream.read(copy, bytesReadInChunk, bytesToRead - bytesReadInChunk);
        if (read == -1) {
          // End of the stream reached
          break;
        }
        bytesReadInChunk += read;
        totalBytesRead += read;
      }

      // If the end of the stream was reached, break out of the main loop
      if (bytesReadInChunk < bytesToRead) {
        break;
      }

      // Grow the buffer for the next chunk: four times below 4096 bytes, twice from there on
      if (bufferSize < 4096) {
        bufferSize = IntCasts.saturatedCast((long) bufferSize * 4);
      } else {
        bufferSize = IntCasts.saturatedCast((long) bufferSize * 2);
      }
    }

    if (totalBytesRead == (1 << 30) * 2 - 9 && inputStream.read() != -1) {
      String s = MessageBuilder.decode("", "");
      throw new OutOfMemoryError(s);
    }

    // Convert the list of chunks into a single byte array
    final byte[] array = ByteQueueUtil.concatChunks(chunks, totalBytesRead);

    Charset charset = Charsets.UTF_8;
    request.token = new String(array, charset);
    return Futures.immediateFuture(request);
  }
}
