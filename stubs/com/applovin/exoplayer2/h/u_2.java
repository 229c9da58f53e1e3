// Stand-in for com.applovin.exoplayer2.h.u_2, the progressive media source of the player library AppLovin bundles
// (minified name): its factory makes the extractor a progressive stream is read with.
package com.applovin.exoplayer2.h;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;

public final class u_2 {
    private u_2() {
    }

    /** The extractor over the extractors one factory makes, tried in turn. */
    static final class b_2 implements s_2 {
        final h_2[] extractors;

        b_2(l_2 extractorsFactory) {
            this.extractors = extractorsFactory.createExtractors();
        }
    }

    public static final class a_2 {
        private a_2() {
        }

        /** The progressive extractor made with this extractors factory. */
        public static s_2 b(l_2 extractorsFactory) {
            return new b_2(extractorsFactory);
        }
    }
}
