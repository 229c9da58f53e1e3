/*
 * Defines two boolean flags through FlagValue.ofBoolean, each keyed by a decoded string and
 * defaulting to false.
 */
package app.core2;

public final class PathConstants {
    public static final FlagValue defaultPath =
            FlagValue.ofBoolean(
                    StringTable.MessageBuilder.decode(
                            "",
                            ""
                    ),
                    false
            );

    public static final FlagValue secondaryPath =
            FlagValue.ofBoolean(
                    StringTable.MessageBuilder.decode(
                            "",
                            ""
                    ),
                    false
            );
}
