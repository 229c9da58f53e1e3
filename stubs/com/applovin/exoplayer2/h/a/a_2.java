// Stand-in for com.applovin.exoplayer2.h.a.a_2, the ads' playback state of the player library AppLovin bundles
// (minified name), as ads.provider.ExtractorProvider restores it from a bundle. The media player core is a plain
// stand-in here: no ads are inserted into a stream, so a restored state holds none.
package com.applovin.exoplayer2.h.a;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class a_2 implements g_2 {
    private a_2() {
    }

    /** The state a bundle holds: no ad groups. */
    public static com.applovin.exoplayer2.h.a.a_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.h.a.a_2();
    }
}
