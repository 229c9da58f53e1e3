/*
 * Carries a mediation error's code and message. A waterfall and a failure description can be
 * attached after construction through setters, and toString includes each of these only once it
 * has been set.
 */
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxError;

/**
 * An error of the mediation SDK itself: a code and a message.
 */
public class MaxErrorImpl implements MaxError {

    private final int code;
    private final String message;
    private MaxAdWaterfallInfoImpl waterfall;
    private String adLoadFailureInfo;

    /**
     * The message defaults to an empty string, so an error made this way never returns null from
     * getMessage.
     */
    public MaxErrorImpl(final int code) {
        this(code, "");
    }

    public MaxErrorImpl(final int code, final String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setWaterfall(final MaxAdWaterfallInfoImpl waterfall) {
        this.waterfall = waterfall;
    }

    /** The list of networks that failed, with their errors. */
    public void setAdLoadFailureInfo(final String adLoadFailureInfo) {
        this.adLoadFailureInfo = adLoadFailureInfo;
    }

    @Override
    public String toString() {
        // With code 5, message "No fill" and nothing attached, this gives MaxError{code=5,
        // message="No fill"}. A set waterfall is rendered through MaxAdWaterfallInfoImpl's own
        // toString.
        return "MaxError{code=" + code + ", message=\"" + message + "\""
                + (adLoadFailureInfo != null ? ", failures=" + adLoadFailureInfo : "")
                + (waterfall != null ? ", waterfall=" + waterfall : "") + "}";
    }
}
