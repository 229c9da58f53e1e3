/*
 * Declares three boolean flags, each created once in the static initializer with a table-decoded
 * name and a default of false.
 */
package app.core2;

import app.text.StringTable;

public final class Constants2 {
    public static final FlagValue DEFAULT_FLAG;
    public static final FlagValue ENABLED_FLAG;
    public static final FlagValue TRACKING_FLAG;

    static {
        DEFAULT_FLAG = FlagValue.ofBoolean(StringTable.decode("", ""), false);
        ENABLED_FLAG = FlagValue.ofBoolean(StringTable.decode("", ""), false);
        TRACKING_FLAG = FlagValue.ofBoolean(StringTable.decode("", ""), false);
    }
}
