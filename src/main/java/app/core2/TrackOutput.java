/*
 * Sink for one track's media: it receives a format, sample bytes from a ByteReader or a
 * ByteReader2, and metadata for each sample.
 */
package app.core2;

import java.io.IOException;

public interface TrackOutput {
    void appendData(ByteReader byteReader, int i);

    void appendFromBuffer(ByteReader byteReader, int i);

    void format(MediaFormat2 mediaFormat2);

    int readSample(ByteReader2 byteReader2, int i, boolean z) throws IOException;

    int readSampleFromInput(ByteReader2 byteReader2, int i, boolean z) throws IOException;

    void sampleMetadata(long j, int i, int i2, int i3, ByteArrayKey2 byteArrayKey2);
}
