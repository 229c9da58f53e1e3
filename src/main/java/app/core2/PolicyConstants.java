/*
 * Defines two flags keyed by decoded names: a boolean defaulting to false and a long defaulting to
 * 2000.
 */
package app.core2;

import app.text.StringDecoder;

public final class PolicyConstants {
    public static final FlagValue defaultPolicy = FlagValue.ofBoolean(StringDecoder.decode("", ""), false);
    public static final FlagValue timedPolicy = FlagValue.ofLong(StringDecoder.decode("", ""), 2000L);
}
