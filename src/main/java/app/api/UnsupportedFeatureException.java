package app.api;

import app.common.VersionInfo;

/** A call failed because the connected service lacks a feature it needs. */
public final class UnsupportedFeatureException extends UnsupportedOperationException {
    public final VersionInfo feature;

    public UnsupportedFeatureException(VersionInfo feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return String.valueOf(this.feature);
    }
}
