/*
 * Configures a TimestampSeeker from a ChunkSource's stream figures, wrapping the source in a
 * CallbackAdapter and a ResyncingExtractor.
 */
package app.core2;

import graphics.dashes.CallbackAdapter;

public final class ChunkAllocator extends TimestampSeeker {

    public ChunkAllocator(ChunkSource source, int index, long start, long end) {
        // Without a known max frame size, the guess is one block of samples in bytes plus 64:
        // fixed blocks of 4608, 2 channels and 16 bits give 4608*2*16/8+64 = 18496; otherwise 4096
        // samples is assumed. The last argument is never below 6.
        super(
            new CallbackAdapter(source, 2),
            new ResyncingExtractor(source, index),
            source.durationUs(),
            source.totalSamples,
            start,
            end,
            // approximate bytes per frame
            source.maxFrameSize > 0 ? ((long) source.maxFrameSize + source.minFrameSize) / 2 + 1 : (source.minBlockSize == source.maxBlockSize && source.minBlockSize > 0 ? source.minBlockSize : 4096L) * source.channels * source.bitsPerSample / 8 + 64,
            Math.max(6, source.minFrameSize));
    }
}
