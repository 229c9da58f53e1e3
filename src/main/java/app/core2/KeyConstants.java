/*
 * Holds DEFAULT_KEY, one shared string-valued FlagValue created once at class load.
 */
package app.core2;

import stringtable.MessageBuilder;

public final class KeyConstants {
    public static final FlagValue DEFAULT_KEY = FlagValue.ofString(MessageBuilder.decode("", ""), "");
}
