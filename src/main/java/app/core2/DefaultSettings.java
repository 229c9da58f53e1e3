/*
 * Shares a single default instance, registered with ProtoBase at class load. Creation and metadata
 * requests come through dynamicMethod.
 */
package app.core2;

/** A message that DefaultSettingsMessage builds; its fields are laid out by its hidden message info. */
public final class DefaultSettings extends ProtoBase implements DescriptorSource {
    private static final DefaultSettings DEFAULT_INSTANCE = new DefaultSettings();

    static {
        ProtoBase.registerDefaultInstance(DefaultSettings.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Code 1 gives byte 1, 3 gives empty message info, 4 a new DefaultSettings, 5 a new
        // DefaultSettingsMessage, 6 the shared default. Code 2 and unknown codes give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DefaultSettings();
            case 4:
                return new DefaultSettingsMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DefaultSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
