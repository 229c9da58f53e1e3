/*
 * Holds one long flag whose default value is 60000, built once when the class is first loaded.
 */
package app.core2;

import app.strings.MessageBuilder;

public final class DefaultAudioCapabilities {
    public static final FlagValue DEFAULT_CAPABILITIES;

    static {
        MessageBuilder.decode("", "");
        DEFAULT_CAPABILITIES = FlagValue.ofLong(MessageBuilder.decode("", ""), 60000L);
        MessageBuilder.decode("", "");
    }
}
