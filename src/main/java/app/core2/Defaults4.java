/*
 * Holds one string flag whose key and default value are decoded once, when the class is first
 * initialized.
 */
package app.core2;

public final class Defaults4 {
    public static final FlagValue DEFAULT_OPTIONS;

    static {
        String key = android.support.v4.media.d_2.b("", "", "", "", "", "");

        String defaultValue = StringTable.MessageBuilder.decode("", "");

        DEFAULT_OPTIONS = FlagValue.ofString(
                key,
                defaultValue);

        StringTable.MessageBuilder.decode("", "");
        StringTable.MessageBuilder.decode("", "");
    }

}
