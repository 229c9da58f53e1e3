/*
 * Receives samples read from a PeekableInput, can be repositioned with seekTo, and reports write
 * problems through ParseException2.
 */
package app.core2;

import java.io.IOException;

public interface SampleConsumer {

    void seekTo(long seekTimeUs);

    boolean readSample(PeekableInput input, long sampleTimeUs) throws IOException;

    void writeSample(int bytesRead, long sampleTimeUs) throws ParseException2;

}
