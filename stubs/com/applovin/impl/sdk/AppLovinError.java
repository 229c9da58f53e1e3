// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.AppLovinError (why an ad load failed), which the first
// commit does not hold.
package com.applovin.impl.sdk;

import com.applovin.mediation.MaxError;

public class AppLovinError implements MaxError {

    /** The network had no ad to serve. */
    public static final AppLovinError NO_FILL = new AppLovinError(204, "No Fill");

    private final int code;
    private final String message;

    public AppLovinError(final int code, final String message) {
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
        return "AppLovinError{code=" + code + ", message=\"" + message + "\"}";
    }
}
