package app.core2;

/** The ad SDK's sampling settings: a load that finds no ad service is reported once in rate times. */
public final class SamplingConfig {
    public static final FlagValue rate = FlagValue.ofLong("samplingRate", 1000L);
}
