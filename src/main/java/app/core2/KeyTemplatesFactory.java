/*
 * A message type with no fields. Its one shared default instance is registered with ProtoBase when
 * the class loads, dynamicMethod answers the base class's requests by number, and create returns
 * that shared instance.
 */
package app.core2;

/** The message DefaultKeyTemplates builds (its fields are named by the message info). */
public final class KeyTemplatesFactory extends ProtoBase implements LiteMessage {
    private static final KeyTemplatesFactory DEFAULT_INSTANCE = new KeyTemplatesFactory();

    static {
        ProtoBase.registerDefaultInstance(KeyTemplatesFactory.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // The request number is shifted by one, so 1 gives the byte 1, 3 an empty MessageInfo, 4 a
        // new instance, 5 a DefaultKeyTemplates, and 6 the default instance. 2 and any other
        // number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new KeyTemplatesFactory();
            case 4:
                return new DefaultKeyTemplates();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static KeyTemplatesFactory create() {
        return DEFAULT_INSTANCE;
    }
}
