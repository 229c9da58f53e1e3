package com.applovin.impl.ad;

/**
 * Error of a video ad load, with the code that tracker URLs report ({@link f_2} holds the same errors under its short
 * names).
 */
public class AdLoadError {

    public static final AdLoadError UNSPECIFIED = new AdLoadError(900);
    public static final AdLoadError GENERIC = new AdLoadError(300);
    public static final AdLoadError TIMEOUT = new AdLoadError(301);
    public static final AdLoadError NO_MEDIA = new AdLoadError(401);
    public static final AdLoadError NO_MATCHING_RESOURCE = new AdLoadError(403);
    public static final AdLoadError INVALID_RESOURCE = new AdLoadError(405);

    private final int code;

    protected AdLoadError(final int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "AdLoadError{code=" + code + "}";
    }
}
