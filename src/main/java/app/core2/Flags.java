/*
 * Declares static flag and setting definitions, each built at class load from a decoded key and a
 * default value. FlagValue entries come from typed factories for strings, longs and booleans. The
 * BooleanFlag entries all pass 1 and default to false. Because every key is decoded during static
 * initialization, the first access to any field runs every decode, in the order written.
 */
package app.core2;

import app.text.StringTable;

public final class Flags {

    /**
     * For string flags, both the key and the default value are decoded strings.
     */
    public static final FlagValue replacementPlaceholder =
            FlagValue.ofString(
                    StringTable.decode(
                            "",
                            ""
                    ),
                    StringTable.decode(
                            "",
                            ""
                    )
            );

    public static final FlagValue appendParamName =
            FlagValue.ofString(
                    StringTable.decode(
                            "",
                            ""
                    ),
                    StringTable.decode(
                            "",
                            ""
                    )
            );

    public static final FlagValue longFlagTimeout =
            FlagValue.ofLong(
                    StringTable.decode(
                            "",
                            ""
                    ),
                    2000L
            );

    /**
     * The boolean flags differ only in key and default: boolFlagOff and boolFlagAlpha default to
     * false, while hostCheckEnabled, boolFlagBeta and boolFlagGamma default to true.
     */
    public static final FlagValue boolFlagOff =
            FlagValue.ofBoolean(
                    StringTable.decode(
                            "",
                            ""
                    ),
                    false
            );

    public static final FlagValue longFlagLimit =
            FlagValue.ofLong(
                    StringTable.decode(
                            "",
                            ""
                    ),
                    213806100L
            );

    public static final FlagValue hostCheckEnabled =
            FlagValue.ofBoolean(
                    StringTable.decode(
                            "",
                            ""
                    ),
                    true
            );

    public static final FlagValue boolFlagAlpha =
            FlagValue.ofBoolean(
                    StringTable.decode(
                            "",
                            ""
                    ),
                    false
            );

    public static final FlagValue boolFlagBeta =
            FlagValue.ofBoolean(
                    StringTable.decode(
                            "",
                            ""
                    ),
                    true
            );

    /**
     * Declared blank and assigned in the static block below. Static initializers run in textual
     * order, so that block runs after the FlagValue fields above and before the BooleanFlag fields
     * below.
     */
    public static final FlagValue boolFlagGamma;

    static {
        // The results of these two decode calls are not stored; only the third decode becomes the
        // key of boolFlagGamma.
        StringTable.decode(
                "",
                ""
        );

        StringTable.decode(
                "",
                ""
        );

        boolFlagGamma =
                FlagValue.ofBoolean(
                        StringTable.decode(
                                "",
                                ""
                        ),
                        true
                );
    }

    /**
     * Every BooleanFlag here passes 1 as its first argument and Boolean.FALSE as its default, so
     * only the decoded key tells them apart.
     */
    public static final BooleanFlag CLICK_GESTURE = new BooleanFlag(1, StringTable.decode("", ""), Boolean.FALSE);
    public static final BooleanFlag CLICK_STRING_SIGNALS = new BooleanFlag(1, StringTable.decode("", ""), Boolean.FALSE);
    public static final BooleanFlag REPORT_ASSET_VIEW = new BooleanFlag(1, StringTable.decode("", ""), Boolean.FALSE);
    public static final BooleanFlag ALTERNATE_CLICK_HANDLER = new BooleanFlag(1, StringTable.decode("", ""), Boolean.FALSE);
    public static final BooleanFlag EXTRA_CLICK_FLAG = new BooleanFlag(1, StringTable.decode("", ""), Boolean.FALSE);
    public static final BooleanFlag VERSION_GATED_MARKER = new BooleanFlag(1, StringTable.decode("", ""), Boolean.FALSE);
    public static final BooleanFlag VERSION_GATED_EXTRA_MARKER = new BooleanFlag(1, StringTable.decode("", ""), Boolean.FALSE);
    /** The ad units RemoteAdService loads no ad for (a pattern), and whether it loads again while an ad is ready. */
    public static final StringSetting AD_UNIT_PATTERN = new StringSetting(StringTable.decode("", ""), "");
    public static final BooleanFlag LOAD_WHILE_LOADING = new BooleanFlag(1, StringTable.decode("", ""), Boolean.FALSE);
}
