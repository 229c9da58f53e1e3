/*
 * A message type with no fields, whose single default instance is registered with ProtoBase at
 * class load. dynamicMethod gives out that default, new instances, EmptyRequestProto builders and
 * a MessageInfo built from an empty string and no objects.
 */
package app.core2;

/** A message that EmptyRequestProto builds; its fields are laid out by its hidden message info. */
public final class EmptyRequestMessage extends ProtoBase implements DescriptorSource {
    private static final EmptyRequestMessage DEFAULT_INSTANCE = new EmptyRequestMessage();

    static {
        ProtoBase.registerDefaultInstance(EmptyRequestMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // The switch is on method minus one: methods 1, 3, 4, 5 and 6 hit the listed cases, and
        // method 2 or any other value returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EmptyRequestMessage();
            case 4:
                return new EmptyRequestProto();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static EmptyRequestMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
