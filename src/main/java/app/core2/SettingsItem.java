/*
 * A lite sub-message with no field objects in its message info; its one default instance is
 * registered as the class loads, and the runtime builds, copies and describes it through
 * dynamicMethod.
 */
package app.core2;

import app.text.StringDecoder;

/** The item sub-message of SettingsMessage5; its fields are laid out by its hidden message info. */
public final class SettingsItem extends ProtoBase implements LiteMessage {
    private static final SettingsItem DEFAULT_INSTANCE = new SettingsItem();

    static {
        ProtoBase.registerDefaultInstance(SettingsItem.class, DEFAULT_INSTANCE);
    }

    public static SettingsItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // With the offset of one, code 4 reaches case 3 and returns a new item and code 5 a
        // MessageBuilder over the default; codes 2, 7 and any others fall through to null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, StringDecoder.decode("", ""), new Object[0]);
            case 3:
                return new SettingsItem();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
