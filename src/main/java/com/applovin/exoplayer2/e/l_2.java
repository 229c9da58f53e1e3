package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

/** Makes the extractors that a media source tries in turn. */
public interface l_2 {
    h_2[] createExtractors();

    /** The extractors for a stream at uri with these response headers; see b0_2. */
    h_2[] a(Uri uri, Map map);
}
