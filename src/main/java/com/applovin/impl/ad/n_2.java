package com.applovin.impl.ad;

/**
 * The video creative of a VAST ad: a() the media file it plays. It also holds the kinds a setting of the ad package
 * picks from by ordinal.
 */
public class n_2 {

    public enum a_2 {
        a, b, c
    }

    private final o_2 mediaFile;

    public n_2(final o_2 mediaFile) {
        this.mediaFile = mediaFile;
    }

    public o_2 a() {
        return mediaFile;
    }
}
