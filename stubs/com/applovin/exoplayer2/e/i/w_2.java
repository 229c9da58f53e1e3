// Stands in for an extractor of the ExoPlayer copy that AppLovin bundles (com.applovin.exoplayer2.e.i.w), not in the
// project. The player core is absent (it plays nothing), so the extractor reads no stream.
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

public final class w_2 implements h_2 {

    /** The extractors this one's factory makes: one of these. */
    public static h_2[] b() {
        return new h_2[]{new w_2()};
    }
}
