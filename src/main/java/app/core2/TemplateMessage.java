/*
 * A protobuf-lite-style message with no fields of its own. It registers its default instance at
 * class load and answers ProtoBase's numbered requests in dynamicMethod.
 */
package app.core2;

/** The message that KeyTemplateHolder() builds; its fields are laid out by its hidden message info. */
public final class TemplateMessage extends ProtoBase implements MessageView {
    private static final TemplateMessage DEFAULT_INSTANCE = new TemplateMessage();

    static {
        ProtoBase.registerDefaultInstance(TemplateMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Method 5 gives a fresh KeyTemplateHolder as the builder, and 4 a fresh message. Method 2
        // and any value outside 1 to 6 give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new TemplateMessage();
            case 4:
                return new KeyTemplateHolder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static TemplateMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
