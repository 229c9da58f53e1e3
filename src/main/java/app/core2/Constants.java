/*
 * Holds two feature flag values built at class load: a string flag and a boolean flag that
 * defaults to false.
 */
package app.core2;

import stringtable.StringDecoder;

public final class Constants
{
    public static final FlagValue first;
    public static final FlagValue second;
    
    static {
        StringDecoder.decode("", "");
        first = FlagValue.ofString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        second = FlagValue.ofBoolean(StringDecoder.decode("", ""), false);
    }
}
