package app.core2;

/** The ad SDK's debug flags, off unless the flag store turns them on: latency logging and verbose logging. */
public class DebugFlags {
    public static final FlagValue LOG_LATENCY = FlagValue.ofBoolean(StringTable.StringDecoder.decode("", ""), false);
    public static final FlagValue VERBOSE_LOGGING = FlagValue.ofBoolean(StringTable.StringDecoder.decode("", ""), false);
}
