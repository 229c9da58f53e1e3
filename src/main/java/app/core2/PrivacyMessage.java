/*
 * Registers its frozen default instance with ProtoBase at class load and answers the runtime's
 * numbered requests. The static setters write fields directly without checking mutability, so they
 * belong on a new message, not on the shared default.
 */
package app.core2;

/** A key message: its version and the key's bytes. SettingsMessage12 builds it. */
public final class PrivacyMessage extends ProtoBase implements DescriptorSource {
    private static final PrivacyMessage DEFAULT_INSTANCE = new PrivacyMessage();
    private int version;
    private BinaryValue keyValue = BinaryValue.EMPTY;

    static {
        ProtoBase.registerDefaultInstance(PrivacyMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // Subtracting 1 makes the cases zero-based: case 0 is request 1, case 4 is request 5 (a
        // new SettingsMessage12 builder). Request 2, which remembers the initialized state, falls
        // to default because request 1's answer is fixed.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new PrivacyMessage();
            case 4:
                return new SettingsMessage12();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static PrivacyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsMessage12 newBuilder() {
        return (SettingsMessage12) DEFAULT_INSTANCE.createBuilder();
    }

    public final BinaryValue getKeyValue() {
        return keyValue;
    }

    public static void setKeyValue(PrivacyMessage message, BinaryValue value) {
        message.keyValue = value;
    }

    /** Sets the only version there is, 0. */
    public static void setVersion(PrivacyMessage message) {
        message.version = 0;
    }
}
