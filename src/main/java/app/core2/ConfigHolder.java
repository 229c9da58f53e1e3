/*
 * Wraps one component value. At class load it builds a tag string through
 * StringTable.MessageBuilder and stores it in the shared static TokenHolder config.
 */
package app.core2;

public final class ConfigHolder {
    public static final TokenHolder config;

    /** The value a component was built with, handed out by its providers. */
    public final Object value;

    public ConfigHolder(Object value) {
        this.value = value;
    }

    static {
        String TAG0 = StringTable.MessageBuilder.build("", "");
        String tag = TAG0;

        // Made once, in the static initializer, so every reader of config sees the same holder.
        TokenHolder tokenHolder = new TokenHolder(tag);
        config = tokenHolder;

        String TAG1 = StringTable.MessageBuilder.build("", "");
        String TAG2 = StringTable.MessageBuilder.build("", "");
        String TAG3 = StringTable.MessageBuilder.build("", "");
        String TAG4 = StringTable.MessageBuilder.build("", "");
        String TAG5 = StringTable.MessageBuilder.build("", "");
    }
}
