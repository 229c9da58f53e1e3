/*
 * A message type with no fields of its own, which ProtoBase reaches through dynamicMethod: the
 * method number picks whether to report it initialized, its message info, a new instance, a
 * builder or the shared default instance.
 */
package app.core2;

/** A message that DefaultRequestMessage builds; its fields are laid out by its hidden message info. */
public final class RequestMessage extends ProtoBase implements DescriptorSource {
    private static final RequestMessage DEFAULT_INSTANCE = new RequestMessage();

    static {
        // The default instance exists before this block runs, since field initializers run first,
        // so the class is registered with a non-null instance.
        ProtoBase.registerDefaultInstance(RequestMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Method numbers are shifted down by one, so method 1 lands on case 0 and method 2, having
        // no case, returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new RequestMessage();
            case 4:
                return new DefaultRequestMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static RequestMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
