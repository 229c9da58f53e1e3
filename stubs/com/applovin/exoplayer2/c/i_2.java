// Stands in for the decoder output buffer of the ExoPlayer copy that AppLovin bundles (com.applovin.exoplayer2.c.i),
// not in the project. The player core is absent (it plays nothing), so no decoder fills one.
package com.applovin.exoplayer2.c;

public abstract class i_2 {

    /** The presentation time of the buffer's content, in microseconds. */
    public long b;

    /** What a buffer is handed back to once its content was used. */
    public interface a_2<S extends i_2> {
        void releaseOutputBuffer(S buffer);
    }
}
