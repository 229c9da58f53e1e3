/*
 * Declares five static flag definitions, each pairing a key decoded at class load with a default
 * value: four booleans and one long. The fields are final, so each definition is built once and
 * shared by every reader.
 */
package app.core2;

import app.text.StringDecoder;

public final class CachePolicies {
    public static final FlagValue offlinePolicy = FlagValue.ofBoolean(StringDecoder.decode("",""), false);
    public static final FlagValue halfDayPolicy = FlagValue.ofLong(StringDecoder.decode("",""), 43_200_000L);
    public static final FlagValue cachedPolicy = FlagValue.ofBoolean(StringDecoder.decode("",""), true);
    public static final FlagValue retainedPolicy = FlagValue.ofBoolean(StringDecoder.decode("",""), true);
    public static final FlagValue uncachedPolicy = FlagValue.ofBoolean(StringDecoder.decode("",""), false);
}
