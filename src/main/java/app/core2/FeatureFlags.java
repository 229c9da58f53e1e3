/*
 * Static table of boolean feature flags, each created through FlagValue.ofBoolean with a key from
 * StringTable and a default value. The flags are built once when the class is first loaded, so
 * every reader shares the same FlagValue objects. Nothing here reads a flag; callers query these
 * fields themselves.
 */
package app.core2;

import app.text.StringTable;

public final class FeatureFlags {

    static {
        StringTable.decode("", "");
        StringTable.decode("", "");
    }

    /**
     * Defaults: cacheFlag, lowLatencyFlag, verboseFlag and crashReporting start false; every other
     * flag in this class starts true.
     */
    public static final FlagValue soundFlag = FlagValue.ofBoolean(StringTable.decode("", ""), true);
    public static final FlagValue videoFlag = FlagValue.ofBoolean(StringTable.decode("", ""), true);
    public static final FlagValue cacheFlag = FlagValue.ofBoolean(StringTable.decode("", ""), false);
    public static final FlagValue retryFlag = FlagValue.ofBoolean(StringTable.decode("", ""), true);
    public static final FlagValue pauseFlag = FlagValue.ofBoolean(StringTable.decode("", ""), true);
    public static final FlagValue resumeFlag = FlagValue.ofBoolean(StringTable.decode("", ""), true);
    public static final FlagValue verifiedFlag = FlagValue.ofBoolean(StringTable.decode("", ""), true);
    public static final FlagValue lowLatencyFlag = FlagValue.ofBoolean(StringTable.decode("", ""), false);
    public static final FlagValue verboseFlag = FlagValue.ofBoolean(StringTable.decode("", ""), false);
    public static final FlagValue adFlag = FlagValue.ofBoolean(StringTable.decode("", ""), true);
    public static final FlagValue drmFlag = FlagValue.ofBoolean(StringTable.decode("", ""), true);
    public static final FlagValue seekFlag = FlagValue.ofBoolean(StringTable.decode("", ""), true);
    public static final FlagValue liveFlag = FlagValue.ofBoolean(StringTable.decode("", ""), true);
    /** Whether MainThreadExecutor reports a crash of a task it ran; off, as crash reporting is absent here. */
    public static final FlagValue crashReporting = FlagValue.ofBoolean(StringTable.decode("", ""), false);

}
