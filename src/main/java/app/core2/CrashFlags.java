package app.core2;

/** The ad SDK's crash flag, off unless the flag store turns it on: whether a crash on its handler is reported. */
public class CrashFlags {
    public static final FlagValue ENABLED = FlagValue.ofBoolean(StringTable.StringDecoder.decode("", ""), false);
}
