package app.core2;

/**
 * The ad SDK's crash-report flags, read through the flag store: whether caught and uncaught exceptions are reported
 * (off, as crash reporting is not had here), whether reports keep whole stack traces, and the value each report names.
 */
public final class ReportingFlags {
    public static final FlagValue reportingEnabled = FlagValue.ofBoolean("reportingEnabled", false);
    public static final FlagValue fullStackTraces = FlagValue.ofBoolean("fullStackTraces", false);
    public static final FlagValue reportParameter = FlagValue.ofString("reportParameter", "");
}
