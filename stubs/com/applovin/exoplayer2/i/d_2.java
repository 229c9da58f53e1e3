// Stands in for the subtitle decoder of the ExoPlayer copy that AppLovin bundles (com.applovin.exoplayer2.i.d), not in
// the project. The player core is absent (it plays nothing): the decoder decodes nothing; it takes its output buffers
// back, emptied, for reuse.
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

public class d_2 {

    private final ArrayDeque<k_2> availableOutputBuffers = new ArrayDeque<>();

    /** Takes a used output buffer back. */
    public synchronized void a(k_2 buffer) {
        buffer.c.clear();
        availableOutputBuffers.add(buffer);
    }
}
