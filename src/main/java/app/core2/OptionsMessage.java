/*
 * Supplies the dispatch for a message type with no fields. The static block registers one shared
 * default instance at class load. dynamicMethod answers numbered requests with that instance, a
 * new instance, a builder or the message info.
 */
package app.core2;

/** A message that DefaultOptions2 builds; its fields are laid out by its hidden message info. */
public final class OptionsMessage extends ProtoBase implements DescriptorSource {
    private static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage();

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built when it
        // is registered.
        ProtoBase.registerDefaultInstance(OptionsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Case labels are method minus one. For example, method 4 lands on case 3 and returns a
        // new instance, while method 2 matches no case and yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new OptionsMessage();
            case 4:
                return new DefaultOptions2(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static OptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
