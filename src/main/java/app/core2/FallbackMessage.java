/*
 * A protobuf-lite style message with one shared default instance, registered with ProtoBase when
 * the class loads; dynamicMethod answers by method code.
 */
package app.core2;

/** A message that DefaultRequest builds; its fields are laid out by its hidden message info. */
public final class FallbackMessage extends ProtoBase implements DescriptorSource {
    private static final FallbackMessage DEFAULT_INSTANCE = new FallbackMessage();

    static {
        ProtoBase.registerDefaultInstance(FallbackMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Codes shift down by one: 1 gives the initialized byte 1, 3 the message info, 4 a new
        // message, 5 a DefaultRequest, 6 the default instance; 2 and any other code give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new FallbackMessage();
            case 4:
                return new DefaultRequest(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static FallbackMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
