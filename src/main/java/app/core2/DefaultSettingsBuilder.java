/*
 * Shares a single default instance, registered with ProtoBase at class load. dynamicMethod answers
 * requests by code.
 */
package app.core2;

/** A message that DefaultSettingsProto2 builds; its fields are laid out by its hidden message info. */
public final class DefaultSettingsBuilder extends ProtoBase implements DescriptorSource {
    private static final DefaultSettingsBuilder DEFAULT_INSTANCE = new DefaultSettingsBuilder();

    static {
        ProtoBase.registerDefaultInstance(DefaultSettingsBuilder.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Code 1 gives byte 1, 3 gives empty message info, 4 a new DefaultSettingsBuilder, 5 a new
        // DefaultSettingsProto2, 6 the shared default. Other codes give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DefaultSettingsBuilder();
            case 4:
                return new DefaultSettingsProto2();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Returns the shared default instance itself, the same object each call.
     */
    public static DefaultSettingsBuilder newBuilder() {
        return DEFAULT_INSTANCE;
    }
}
