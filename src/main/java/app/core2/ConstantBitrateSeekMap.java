/*
 * Maps byte positions to playback times and back for a stream of fixed bitrate, treating the bytes
 * after startOffset as audio data split into fixed-size blocks. The constructor derives dataSize
 * and durationUs once from the total length and the header's bitrate and frame size. getSeekPoints
 * and getTimeUs both go through positionToTimeUs, so a seek point's time matches the formula used
 * for plain position lookups.
 */
package app.core2;

public final class ConstantBitrateSeekMap implements ClassLoaderChecker, SeekMap {
    public final int bytesPerFrame;
    public final int blockSize;
    public final long totalBytes;
    public final long startOffset;
    public final long durationUs;
    public final long dataSize;

    public ConstantBitrateSeekMap(long totalBytes, long startOffset, Mp3Header mp3Header) {
        int bitrate = mp3Header.bitrate;
        int frameSize = mp3Header.frameSize;
        this.totalBytes = totalBytes;
        this.startOffset = startOffset;
        // A frame size of -1 becomes 1, so the divide-then-multiply rounding in getSeekPoints
        // stays defined and simply keeps byte precision.
        this.blockSize = frameSize == -1 ? 1 : frameSize;
        this.bytesPerFrame = bitrate;
        long duration = -9223372036854775807L;
        if (totalBytes == -1) {
            this.dataSize = -1L;
        } else {
            this.dataSize = totalBytes - startOffset;
            // Bitrate is in bits per second, so bytes times 8 times 1,000,000 gives microseconds:
            // 1,600,000 data bytes at 128000 give 100,000,000 µs. When totalBytes is -1, duration
            // keeps the value Long.MIN_VALUE + 1.
            duration = ((Math.max(0L, this.dataSize) * 8000000) / bitrate) + 0;
        }
        this.durationUs = duration;
    }

    public final long positionToTimeUs(long position) {
        return ((Math.max(0L, position - this.startOffset) * 8000000) / this.bytesPerFrame) + 0;
    }

    @Override
    public final NodePair getSeekPoints(long timeUs) {
        long nextPosition;
        if (this.dataSize != -1) {
            // Bytes for timeUs are rounded down to a block boundary: at 128000 and timeUs
            // 1,000,000 that is 16,000 bytes, and with blockSize 418 it becomes 38 × 418 = 15,884.
            long position = (((this.bytesPerFrame * timeUs) / 8000000) / this.blockSize) * this.blockSize;
            if (this.dataSize != -1) {
                // Clamp so the point starts at least one block before the data end, then floor at
                // 0 for data shorter than one block.
                position = Math.min(position, this.dataSize - this.blockSize);
            }
            long max = Math.max(position, 0L);
            long seekPosition = this.startOffset + max;
            long seekTimeUs = positionToTimeUs(seekPosition);
            LongPair2 seekPoint = new LongPair2(seekTimeUs, seekPosition);
            // Continuing the example with startOffset 0, position 15,884 maps back to 992,750 µs,
            // which is earlier than requested, so the next block at 16,302 is offered as the
            // second point when it lies before totalBytes.
            if (this.dataSize != -1 && seekTimeUs < timeUs && (nextPosition = seekPosition + this.blockSize) < this.totalBytes) {
                LongPair2 nextPoint = new LongPair2(positionToTimeUs(nextPosition), nextPosition);
                return new NodePair(seekPoint, nextPoint);
            }
            return new NodePair(seekPoint, seekPoint);
        }
        // With an unknown length, the only point offered is the start of the data at time 0.
        LongPair2 startPoint = new LongPair2(0L, this.startOffset);
        return new NodePair(startPoint, startPoint);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final long getDataEndPosition() {
        return -1L;
    }

    @Override
    public final long getTimeUs(long position) {
        return positionToTimeUs(position);
    }

    @Override
    public final boolean isSeekable() {
        return this.dataSize != -1;
    }

}
