package com.applovin.impl.mediation;

import com.applovin.mediation.MaxError;

/**
 * An error of the mediation SDK itself: a code and a message.
 */
public class MaxErrorImpl implements MaxError {

    private final int code;
    private final String message;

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

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=\"" + message + "\"}";
    }
}
