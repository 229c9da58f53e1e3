/*
 * Registers its frozen default instance at class load and answers ProtoBase's numbered requests;
 * request 2 and any unknown number return null.
 */
package app.core2;

/** The message that ProtoBuilderWrapper builds; its fields are laid out by its hidden message info. */
public final class ProtoFactory extends ProtoBase implements DescriptorSource {
    private static final ProtoFactory DEFAULT_INSTANCE = new ProtoFactory();

    static {
        ProtoBase.registerDefaultInstance(ProtoFactory.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // Byte 1 makes isInitialized return true without a schema check.
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProtoFactory();
            case 4:
                // Request 5 makes a new ProtoBuilderWrapper on each call, so createBuilder and
                // toBuilder never share a builder.
                return new ProtoBuilderWrapper(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoFactory defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
