// Stand-in for com.applovin.exoplayer2.h.s_2, the progressive media extractor of the player library AppLovin bundles
// (minified name): what reads a progressive stream with the extractors a factory makes.
package com.applovin.exoplayer2.h;

public interface s_2 {

    /** Makes a progressive media extractor. */
    interface a_2 {
        s_2 createProgressiveMediaExtractor();
    }
}
