/*
 * Three static flag definitions, each keyed by a decoded string: two booleans defaulting to false
 * and one long defaulting to 0.
 */
package app.core2;

import stringtable.StringDecoder;

public final class PreferenceKeys {
    public static final FlagValue KEY_ENABLED = FlagValue.ofBoolean(StringDecoder.decode("", ""), false);
    public static final FlagValue KEY_TIMEOUT = FlagValue.ofLong(StringDecoder.decode("", ""), 0L);
    public static final FlagValue KEY_DEBUG = FlagValue.ofBoolean(StringDecoder.decode("", ""), false);
}
