// Stands in for the decoder counters of the ExoPlayer copy that AppLovin bundles (com.applovin.exoplayer2.c.e), not in
// the project. The player core is absent (it plays nothing), so no decoder is ever counted.
package com.applovin.exoplayer2.c;

public final class e_2 {

    /** Decoders started. */
    public int a;
    /** Decoders released. */
    public int b;
}
