package com.applovin.impl.ad;

/**
 * {@link AdLoadError} under the short names the VAST steps use: a none in particular, e a document that can't be read,
 * h too many wrappers, i a document with no ad, m a media file that can't be played.
 */
public final class f_2 extends AdLoadError {

    public static final f_2 a = new f_2(AdLoadError.UNSPECIFIED.getCode());
    public static final f_2 e = new f_2(100);
    public static final f_2 h = new f_2(302);
    public static final f_2 i = new f_2(303);
    public static final f_2 m = new f_2(AdLoadError.INVALID_RESOURCE.getCode());

    private f_2(final int code) {
        super(code);
    }
}
