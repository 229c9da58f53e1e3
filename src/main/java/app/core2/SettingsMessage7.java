/*
 * Message type with a single int flags field, zero until set, and one shared default instance
 * registered with ProtoBase at class load.
 */
package app.core2;

import app.strings.StringTable;

public final class SettingsMessage7 extends ProtoBase implements DescriptorSource {
    private static final SettingsMessage7 DEFAULT_INSTANCE;
    private int flags;

    static {
        SettingsMessage7 instance = new SettingsMessage7();
        DEFAULT_INSTANCE = instance;
        ProtoBase.registerDefaultInstance(SettingsMessage7.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // idx 0 gives (byte) 1, 2 a MessageInfo, 3 a new SettingsMessage7, 4 a builder, 5 the
        // default instance, and others null; e.g. method 6 gives idx 5 and DEFAULT_INSTANCE.
        int idx = method - 1;
        if (idx != 0) {
            if (idx != 2) {
                if (idx != 3) {
                    if (idx != 4) {
                        if (idx != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new SettingsMessage7Builder(null);
                }
                return new SettingsMessage7();
            }
            Object[] args = {StringTable.get("", "")};
            return new MessageInfo(DEFAULT_INSTANCE, "", args);
        }
        return (byte) 1;
    }

    public static SettingsMessage7 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getFlags() {
        return this.flags;
    }

    public static SettingsMessage7 getDefaultInstanceForType() {
        // Returns the same shared object as getDefaultInstance().
        return DEFAULT_INSTANCE;
    }

    public static void setDefaultFlags(SettingsMessage7 message) {
        // Sets flags to the fixed value 16 on the given message, overwriting any earlier value;
        // nothing else here writes flags.
        message.flags = 16;
    }

    public static SettingsMessage7Builder newBuilder() {
        return (SettingsMessage7Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
