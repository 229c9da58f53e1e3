/*
 * Message with one string field, value, that starts empty. The static block makes the shared
 * default instance and registers it with GeneratedMessage when the class loads, and dynamicMethod
 * answers the runtime's numbered requests from it.
 */
package app.expr;

import java.util.List;

/** A message of the measurement runtime, its fields as its builder and callers set and read them. */
public final class NestedMessage extends GeneratedMessage implements UnknownFieldsHolder {
    private static final NestedMessage DEFAULT_INSTANCE;
    private String value = "";

    static {
        NestedMessage instance = new NestedMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(NestedMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Cases are method minus one: method 1 gives byte 1, 3 throws, 4 a new message, 5 a
        // builder on the default instance, 6 the default instance, and any other number null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                throw new UnsupportedOperationException("No message info for " + getClass().getName());
            case 3:
                return new NestedMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static NestedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getValue() {
        return value;
    }
}
