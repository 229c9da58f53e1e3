/*
 * Defines a message type with a nested settings entry, a count, flags, a repeated list of entries
 * and extras, with one shared default instance made and registered at class load. dispatchMethod
 * maps operation codes to the initialization marker, a field table that includes EntryItem.class
 * and NonZeroCodeValidator.INSTANCE, new instances, a builder or the default instance.
 */
package app.core2;

import app.text.StringTable;

public final class SettingsMessage10 extends ProtoBase implements DescriptorSource {
    private static final SettingsMessage10 DEFAULT_INSTANCE;

    private SettingsEntry settings;
    private int count;
    private int flags;
    private MutableListContract entries;
    private SmallMessage extras;

    public static SettingsMessage10 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        SettingsMessage10 instance = new SettingsMessage10();
        DEFAULT_INSTANCE = instance;
        register(SettingsMessage10.class, instance);
    }

    public SettingsMessage10() {
        // The entries list starts as the shared empty list, so a fresh instance holds no entries
        // until the list is replaced.
        this.entries = EmptyProtoList.EMPTY;
    }

    // Selects the result for the requested message operation (i - 1).
    @Override
    public final Object dispatchMethod(int i, Object arg) {
        // For example, i = 5 becomes case 4 and returns a new SettingsMessage10Builder, while i =
        // 1 returns the byte 1.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = {StringTable.decode("", ""), StringTable.decode("", ""),
                        StringTable.decode("", ""), EntryItem.class, StringTable.decode("", ""), NonZeroCodeValidator.INSTANCE,
                        StringTable.decode("", "")};
                return new MessageInfo(DEFAULT_INSTANCE, StringTable.decode("", ""), fieldInfo);
            case 3:
                return new SettingsMessage10();
            case 4:
                return new SettingsMessage10Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
