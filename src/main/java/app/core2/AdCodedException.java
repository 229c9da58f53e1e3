package app.core2;

import app.remote2.AdErrorParcel;

/** An ad load failure that carries its SDK error code and the ad error it stems from (ErrorMapper maps it by both). */
public final class AdCodedException extends Exception {
    public final int code;
    public final AdErrorParcel cause;

    public AdCodedException(int code, AdErrorParcel cause) {
        this.code = code;
        this.cause = cause;
    }
}
