/*
 * Holds the info of one key (type url, status number, id and output prefix kind) as a lite message
 * whose fields are set from outside through static helpers that take the message to change. Both
 * newBuilder and code 5 of dynamicMethod hand out ExperimentMessage builders that work over the
 * shared default.
 */
package app.core2;

import java.util.Objects;

import app.strings.StringResolver;

/** The info of one key of a keyset (its type url, status, id and output prefix kind), as KeysetHandle lists it. */
public final class SettingsMessage13 extends ProtoBase implements DescriptorSource {
    private static final SettingsMessage13 DEFAULT_INSTANCE;
    private String typeUrl = "";
    private int status;
    private int keyId;
    private int keyKind;

    static {
        SettingsMessage13 instance = new SettingsMessage13();
        DEFAULT_INSTANCE = instance;
        // The default is stored before it is registered, so getDefaultInstance and the registry
        // hand out the same object.
        ProtoBase.registerDefaultInstance(SettingsMessage13.class, instance);
    }

    public static SettingsMessage13 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ExperimentMessage newBuilder() {
        return (ExperimentMessage) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setTypeUrl(SettingsMessage13 message, String typeUrl) {
        // A null type url throws NullPointerException here and leaves the message unchanged.
        Objects.requireNonNull(typeUrl);
        message.typeUrl = typeUrl;
    }

    public static void setKeyKind(SettingsMessage13 message, int keyKind) {
        message.keyKind = keyKind;
    }

    public static void setStatus(SettingsMessage13 message, KeyStatus status) {
        // Only the enum's wire number is kept, so status is stored and read back as a plain int.
        message.status = status.getNumber();
    }

    public static void setKeyId(SettingsMessage13 message, int keyId) {
        message.keyId = keyId;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Code 3 lands here; the info carries four entries, as many as the class has
                // fields.
                return new MessageInfo(DEFAULT_INSTANCE, StringResolver.resolve("", ""), new Object[]{
                        StringResolver.resolve("", ""), StringResolver.resolve("", ""),
                        StringResolver.resolve("", ""), StringResolver.resolve("", "")});
            case 3:
                return new SettingsMessage13();
            case 4:
                return new ExperimentMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
