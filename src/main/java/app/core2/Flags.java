package app.core2;

import app.text.StringTable;

public final class Flags {

    public static final PreferenceKey stringFlagOne =
            PreferenceKey.ofString(
                    StringTable.decode(
                            "",
                            ""
                    ),
                    StringTable.decode(
                            "",
                            ""
                    )
            );

    public static final PreferenceKey stringFlagTwo =
            PreferenceKey.ofString(
                    StringTable.decode(
                            "",
                            ""
                    ),
                    StringTable.decode(
                            "",
                            ""
                    )
            );

    public static final PreferenceKey longFlagTimeout =
            PreferenceKey.ofLong(
                    StringTable.decode(
                            "",
                            ""
                    ),
                    2000L
            );

    public static final PreferenceKey boolFlagOff =
            PreferenceKey.ofBoolean(
                    StringTable.decode(
                            "",
                            ""
                    ),
                    false
            );

    public static final PreferenceKey longFlagLimit =
            PreferenceKey.ofLong(
                    StringTable.decode(
                            "",
                            ""
                    ),
                    213806100L
            );

    public static final PreferenceKey boolFlagOn =
            PreferenceKey.ofBoolean(
                    StringTable.decode(
                            "",
                            ""
                    ),
                    true
            );

    public static final PreferenceKey boolFlagAlpha =
            PreferenceKey.ofBoolean(
                    StringTable.decode(
                            "",
                            ""
                    ),
                    false
            );

    public static final PreferenceKey boolFlagBeta =
            PreferenceKey.ofBoolean(
                    StringTable.decode(
                            "",
                            ""
                    ),
                    true
            );

    public static final PreferenceKey boolFlagGamma;

    static {
        StringTable.decode(
                "",
                ""
        );

        StringTable.decode(
                "",
                ""
        );

        boolFlagGamma =
                PreferenceKey.ofBoolean(
                        StringTable.decode(
                                "",
                                ""
                        ),
                        true
                );
    }
}
