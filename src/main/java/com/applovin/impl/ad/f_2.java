package com.applovin.impl.ad;

/**
 * {@link AdLoadError} under the short names the VAST steps use: e a document that can't be read, h too many wrappers,
 * i a document with no ad.
 */
public final class f_2 extends AdLoadError {

    public static final f_2 e = new f_2(100);
    public static final f_2 h = new f_2(302);
    public static final f_2 i = new f_2(303);

    private f_2(final int code) {
        super(code);
    }
}
