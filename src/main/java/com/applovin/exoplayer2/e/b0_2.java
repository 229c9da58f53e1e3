package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

/** The common form of l_2.a: the uri and headers don't change which extractors are made. */
public final class b0_2 {
    private b0_2() {
    }

    public static h_2[] a(l_2 factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}
