/*
 * Shares a single default instance, registered with ProtoBase when the class loads. Creation and
 * metadata requests come through dynamicMethod by code.
 */
package app.core2;

/** A message that DefaultMessage builds; its fields are laid out by its hidden message info. */
public final class DefaultMessageProto extends ProtoBase implements DescriptorSource {
    private static final DefaultMessageProto DEFAULT_INSTANCE = new DefaultMessageProto();

    static {
        ProtoBase.registerDefaultInstance(DefaultMessageProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // The code minus one selects the result. Code 1 gives byte 1, 3 gives message info with an
        // empty layout, 4 a new message, 5 a new DefaultMessage, and 6 the shared default. Code 2
        // and anything else give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DefaultMessageProto();
            case 4:
                return new DefaultMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DefaultMessageProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
