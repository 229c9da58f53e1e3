/*
 * Two boolean flags, both defaulting to false, created once when the class is loaded.
 */
package app.core2;

public final class ProtocolConstants {
    public static final FlagValue defaultOptions = FlagValue.ofBoolean(StringTable.MessageBuilder.decode("", ""), false);
    public static final FlagValue fallbackOptions = FlagValue.ofBoolean(StringTable.MessageBuilder.decode("", ""), false);
}
