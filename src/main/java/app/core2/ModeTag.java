/*
 * Named tags, each wrapping a string that toString returns unchanged; the five shared constants
 * are created once, when the class loads.
 */
package app.core2;

public final class ModeTag {
    public static final ModeTag STATE_1 = new ModeTag(StringTable.StringDecoder.decode("", ""));
    public static final ModeTag STATE_2 = new ModeTag(StringTable.StringDecoder.decode("", ""));
    public static final ModeTag STATE_3 = new ModeTag(StringTable.StringDecoder.decode("", ""));
    public static final ModeTag STATE_4 = new ModeTag(StringTable.StringDecoder.decode("", ""));
    public static final ModeTag STATE_5 = new ModeTag(StringTable.StringDecoder.decode("", ""));
    public final String value;

    /**
     * The constructor is public, so more tags can be made; equality stays identity-based because
     * equals is not overridden.
     */
    public ModeTag(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
