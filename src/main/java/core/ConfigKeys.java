package core;

import app.core2.BooleanFlag;

/** The click-URL and ad-load callbacks' switches, read through the ad SDK's flag store. */
public final class ConfigKeys {
    public static final BooleanFlag pingAllUris = new BooleanFlag(1, "pingAllUris", Boolean.FALSE);
    public static final BooleanFlag resultHandlingEnabled = new BooleanFlag(1, "resultHandlingEnabled", Boolean.FALSE);
    public static final BooleanFlag detailReportingEnabled = new BooleanFlag(1, "detailReportingEnabled", Boolean.FALSE);

    private ConfigKeys() {
    }
}
