/*
 * A lite message with a priority, a settings sub-message and a status. Its single default instance
 * is registered with ProtoBase when the class is loaded.
 */
package app.core2;

public final class RequestConfig2 extends ProtoBase implements DescriptorSource {
    private static final RequestConfig2 DEFAULT_INSTANCE = new RequestConfig2();
    private int priority;
    private SmallMessage settings;
    private int status;

    static {
        ProtoBase.registerDefaultInstance(RequestConfig2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int i, Object obj) {
        // Dispatch codes are shifted down by one. Code 1 returns the byte 1, 3 the MessageInfo
        // schema, 4 a new message, 5 a new builder, 6 the default instance, and any other code
        // null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 == 4) {
                        return new BuilderStub(null);
                    }
                    if (i2 != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new RequestConfig2();
            }
            // The schema string and its object table go to MessageInfo, which reads the flags from
            // the string's first chars.
            return new MessageInfo(DEFAULT_INSTANCE, StringTable.MessageBuilder.decode("", ""), new Object[]{StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""), NonZeroCodeValidator.INSTANCE, StringTable.MessageBuilder.decode("", "")});
        }
        return (byte) 1;
    }

    public static RequestConfig2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
