package com.applovin.impl.ad;

/**
 * Error of a video ad load, with the code that tracker URLs report.
 */
public enum AdLoadError {
    UNSPECIFIED(900),
    GENERIC(300),
    TIMEOUT(301),
    NO_MEDIA(401),
    NO_MATCHING_RESOURCE(403),
    INVALID_RESOURCE(405);

    private final int code;

    AdLoadError(final int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
