/*
 * Wraps an upstream sample stream so that reading stops at the owning ClippedPeriod's end time.
 * Once a buffer reaches endTimeUs, the stream latches into a finished state and reports end of
 * stream itself. While the owner is ended, reads and skips report nothing read, and formats
 * passing through lose their encoder padding when an end time is set.
 */
package app.core2;

import java.io.IOException;
import java.util.Objects;

public final class BufferedSampleStream implements AdStream {
    public boolean finished;
    public final ClippedPeriod owner;
    public final AdStream upstream;

    @Override
    public final int readData(FormatHolder holder, DecoderInputBuffer buffer, int i) {
        if (this.owner.isEnded()) {
            return -3;
        }
        if (this.finished) {
            buffer.state = 4;
            return -4;
        }
        int readData = this.upstream.readData(holder, buffer, i);
        if (readData == -5) {
            Objects.requireNonNull(holder.format);
            MediaFormat2 mediaFormat2 = (MediaFormat2) holder.format;
            int delay = mediaFormat2.encoderDelay;
            if (delay != 0 || mediaFormat2.encoderPadding != 0) {
                // Padding is kept only when no end time is set. For example, delay 1024, padding
                // 576 and endTimeUs 5000000 give a new format with delay 1024 and padding 0. When
                // both values are zero, the upstream format passes through unchanged.
                int padding = this.owner.endTimeUs != Long.MIN_VALUE ? 0 : mediaFormat2.encoderPadding;
                FormatBuilder builder = new FormatBuilder(mediaFormat2);
                builder.encoderDelay = delay;
                builder.encoderPadding = padding;
                holder.format = new MediaFormat2(builder);
                return -5;
            }
        } else {
            ClippedPeriod period = this.owner;
            long endTimeUs = period.endTimeUs;
            // With an end time set, the clip ends on a buffer at or past it, or on an empty read
            // while the period has queued nothing and no end of stream was seen. finished then
            // makes every later read return -4 with state 4 without calling upstream.
            if (endTimeUs != Long.MIN_VALUE && ((readData == -4 && buffer.timeUs >= endTimeUs) || (readData == -3 && period.getLargestQueuedTimestamp() == Long.MIN_VALUE && !buffer.endOfStream))) {
                buffer.clear();
                buffer.state = 4;
                this.finished = true;
                return -4;
            }
        }
        return readData;
    }

    public BufferedSampleStream(ClippedPeriod owner, AdStream upstream) {
        this.owner = owner;
        this.upstream = upstream;
    }

    @Override
    public final boolean isReady() {
        return !this.owner.isEnded() && this.upstream.isReady();
    }

    @Override
    public final void maybeThrowError() throws IOException {
        this.upstream.maybeThrowError();
    }

    @Override
    public final int skipData(long l) {
        if (this.owner.isEnded()) {
            return -3;
        }
        return this.upstream.skipData(l);
    }
}
