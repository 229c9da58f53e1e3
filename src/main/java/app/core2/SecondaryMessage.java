/*
 * A protobuf-lite style message with one shared default instance, registered with ProtoBase when
 * the class loads. The runtime asks dynamicMethod for its parts by number.
 */
package app.core2;

/** The message that KeyTemplateHolder(KeyProviderSource) builds; its fields are laid out by its hidden message info. */
public final class SecondaryMessage extends ProtoBase implements MessageView {
    private static final SecondaryMessage DEFAULT_INSTANCE = new SecondaryMessage();

    static {
        ProtoBase.registerDefaultInstance(SecondaryMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Method numbers are shifted down by one. Method 1 returns 1 (initialized), 3 the message
        // info, 4 a new instance, 5 a KeyTemplateHolder builder and 6 the default. Any other
        // number, including 2, returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SecondaryMessage();
            case 4:
                return new KeyTemplateHolder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SecondaryMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
