package app.core2;

import java.util.logging.Logger;

/** Whether this build restricts its crypto to FIPS-validated algorithms (it doesn't), and the log for that check. */
public final class PlatformInfo {
    public static final Logger logger = Logger.getLogger(PlatformInfo.class.getName());

    private PlatformInfo() {
    }

    public static boolean isSupported() {
        return false;
    }
}
