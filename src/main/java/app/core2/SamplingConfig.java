package app.core2;

/** The ad SDK's sampling settings: a load that finds no ad service is reported once in rate times. */
public final class SamplingConfig {
    public static final FlagValue rate = FlagValue.ofLong("samplingRate", 1000L);
    /** Whether the SDK's load traces and stats are reported at all; off, as there is no service to report to. */
    public static final FlagValue enabled = FlagValue.ofBoolean("traceReporting", false);
    public static final FlagValue ENABLED = enabled;
    public static final FlagValue INSTANCE = enabled;
    public static final FlagValue reportingEnabled = enabled;
    public static final FlagValue eventReporting = enabled;
    /** The share of sessions whose stats are reported, when reporting is on. */
    public static final FlagValue sampleRate = FlagValue.ofDouble("statsSampleRate", 0.0d);
}
