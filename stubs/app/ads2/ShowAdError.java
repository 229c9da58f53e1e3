// Stand-in for the Google Mobile Ads AdError (the ad API the app calls): an error code, its domain and message,
// and the error that caused it.
package app.ads2;

import app.remote2.AdErrorParcel;

public class ShowAdError {
    public final int code;
    public final String domain;
    public final String message;
    public final ShowAdError cause;

    public ShowAdError(int code, String domain, String message, ShowAdError cause) {
        this.code = code;
        this.domain = domain;
        this.message = message;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** This error as the parcel the ad service's binder carries, its cause with it. */
    public final AdErrorParcel toRemoteError() {
        AdErrorParcel causeParcel = cause == null ? null : new AdErrorParcel(cause.code, cause.domain, cause.message, null, null);
        return new AdErrorParcel(code, domain, message, causeParcel, null);
    }
}
