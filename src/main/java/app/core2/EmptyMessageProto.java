/*
 * A message type with no fields, whose single default instance is registered with ProtoBase when
 * the class loads. dynamicMethod hands out that default, fresh instances, EmptyMessage builders
 * and a MessageInfo with an empty layout string and no objects.
 */
package app.core2;

/** A message that EmptyMessage builds; its fields are laid out by its hidden message info. */
public final class EmptyMessageProto extends ProtoBase implements DescriptorSource {
    private static final EmptyMessageProto DEFAULT_INSTANCE = new EmptyMessageProto();

    static {
        ProtoBase.registerDefaultInstance(EmptyMessageProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Cases are chosen on method minus one, so method 1 gives case 0; method 2 and any
        // unlisted value return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EmptyMessageProto();
            case 4:
                return new EmptyMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static EmptyMessageProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
