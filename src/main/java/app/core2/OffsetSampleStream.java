/*
 * Wraps a sample stream and shifts its sample times by offsetUs. Reads add the offset to buffer
 * timestamps, and skips subtract it from the target position before delegating; readiness and
 * errors pass straight through.
 */
package app.core2;

import java.io.IOException;

public final class OffsetSampleStream implements AdStream {

    public final AdStream delegate;
    public final long offsetUs;

    public OffsetSampleStream(AdStream delegate, long offsetUs) {
        this.delegate = delegate;
        this.offsetUs = offsetUs;
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public final void maybeThrowError() throws IOException {
        this.delegate.maybeThrowError();
    }

    @Override
    public final int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int readFlags) {
        int readResult = this.delegate.readData(formatHolder, decoderInputBuffer, readFlags);
        if (readResult == -4) {
            // Only a result of -4 has its timestamp shifted, clamped at zero: with timeUs 1000 and
            // offsetUs -3000, the buffer time becomes 0.
            decoderInputBuffer.timeUs = Math.max(0L, decoderInputBuffer.timeUs + this.offsetUs);
        }
        return readResult;
    }

    @Override
    public final int skipData(long positionUs) {
        // Converts the position to the delegate's timeline: position 5000 with offset 2000 asks
        // the delegate to skip to 3000.
        return this.delegate.skipData(positionUs - this.offsetUs);
    }
}
