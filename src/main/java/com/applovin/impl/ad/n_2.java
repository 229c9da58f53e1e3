package com.applovin.impl.ad;

/**
 * The video creative of a VAST ad: a() the media file it plays, b() its length in seconds (0 when not given). It also holds the kinds a setting of the ad package
 * picks from by ordinal.
 */
public class n_2 {

    public enum a_2 {
        a, b, c
    }

    private final VastMediaFile mediaFile;
    private final long durationSeconds;

    public n_2(final VastMediaFile mediaFile, final long durationSeconds) {
        this.mediaFile = mediaFile;
        this.durationSeconds = durationSeconds;
    }

    public VastMediaFile a() {
        return mediaFile;
    }

    public long b() {
        return durationSeconds;
    }
}
