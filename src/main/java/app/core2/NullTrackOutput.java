/*
 * Consumes media data and discards it. The append methods skip bytes on the reader. The read
 * methods pull at most 4096 bytes per call into a scratch buffer that each read overwrites, and
 * return the count read. Callers therefore loop until the whole length has been consumed.
 */
package app.core2;

import java.io.EOFException;
import java.io.IOException;

/** A track output that reads past the data it is given and keeps none of it. */
public final class NullTrackOutput implements TrackOutput {
    private final byte[] skipBuffer = new byte[4096];

    @Override
    public void appendData(ByteReader byteReader, int length) {
        byteReader.skipBytes(length);
    }

    @Override
    public void appendFromBuffer(ByteReader byteReader, int length) {
        byteReader.skipBytes(length);
    }

    @Override
    public void format(MediaFormat2 format) {
    }

    @Override
    public int readSample(ByteReader2 input, int length, boolean allowEndOfInput) throws IOException {
        // A read is capped at the buffer size. For example, a length of 10000 reads at most 4096
        // bytes, and the caller must call again for the rest.
        int read = input.read(this.skipBuffer, 0, Math.min(this.skipBuffer.length, length));
        // -1 is handed back only when the caller allows end of input; otherwise reaching the end
        // is an EOFException.
        if (read == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return read;
    }

    @Override
    public int readSampleFromInput(ByteReader2 input, int length, boolean allowEndOfInput) throws IOException {
        return readSample(input, length, allowEndOfInput);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, ByteArrayKey2 cryptoData) {
    }
}
