// Stand-in for com.applovin.exoplayer2.e.a.a_2, one of the extractors of the player library AppLovin bundles (minified
// name), as ads.provider.ExtractorProvider's factory makes it. The media player core is a plain stand-in here: it
// reads no stream, so the factory makes no extractor.
package com.applovin.exoplayer2.e.a;

import com.applovin.exoplayer2.e.h_2;

public final class a_2 {
    private a_2() {
    }

    /** The extractors this format's factory makes: none. */
    public static h_2[] e() {
        return new h_2[0];
    }
}
