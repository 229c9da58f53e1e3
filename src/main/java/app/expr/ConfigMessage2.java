/*
 * Protobuf-style message holding enabled, verbose, level and label, with field presence tracked as
 * bits in bitField0. dynamicMethod is the single dispatch point that returns schema info, new
 * instances, a builder and the shared default instance, and the static initializer registers that
 * default with GeneratedMessage so it can be found by class.
 */
package app.expr;

import java.util.Objects;

import app.util.Util;

public final class ConfigMessage2 extends GeneratedMessage implements UnknownFieldsHolder {
    private int bitField0;
    private boolean enabled;
    private boolean verbose;
    private int level;
    private String label = "";
    private static final ConfigMessage2 DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(int method) {
        // Method codes start at 1, so for example code 4 gives index 3 and a fresh ConfigMessage2,
        // code 6 gives the default instance, and code 2 or any code outside 1 to 6 returns null.
        int index = method - 1;
        switch (index) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] fields = new Object[]{Util.decode("", ""), Util.decode("", ""), Util.decode("", ""), Util.decode("", ""), Util.decode("", "")};
                String info = Util.decode("", "");
                return new ProtoMessageInfo(DEFAULT_INSTANCE, info, fields);
            case 3:
                return new ConfigMessage2();
            case 4:
                return new PageCounter(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isVerbose() {
        return this.verbose;
    }

    /**
     * Presence bits are 2 for label, 4 for level and 8 for verbose; enabled has no matching
     * has-method.
     */
    public final boolean hasLabel() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasLevel() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean hasVerbose() {
        return (this.bitField0 & 8) != 0;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getLabel() {
        return this.label;
    }

    public static void setLabel(ConfigMessage2 config, String label) {
        Objects.requireNonNull(label);
        // The bit is set only after the null check passes, so a rejected label leaves both the
        // presence bit and the old value untouched.
        config.bitField0 |= 2;
        config.label = label;
    }

    static {
        DEFAULT_INSTANCE = new ConfigMessage2();
        GeneratedMessage.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }
}
