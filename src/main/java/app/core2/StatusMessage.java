/*
 * Lite protocol-buffer message whose default instance is registered with ProtoBase at class load.
 * The request number is shifted down by one, so method 3 gets a MessageInfo with no field objects,
 * 4 a new message, 5 a DefaultMessageBuilder and 6 the default instance. Any other number gets
 * null.
 */
package app.core2;

/** A message that DefaultMessageBuilder builds; its fields are laid out by its hidden message info. */
public final class StatusMessage extends ProtoBase implements DescriptorSource {
    private static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();

    static {
        ProtoBase.registerDefaultInstance(StatusMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new StatusMessage();
            case 4:
                return new DefaultMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
