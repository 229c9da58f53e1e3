package app.expr;

import java.util.List;

/** A message of the measurement runtime, its fields as its builder and callers set and read them. */
public final class RuleCondition extends GeneratedMessage implements UnknownFieldsHolder {
    private static final RuleCondition DEFAULT_INSTANCE;
    private long bitField0;
    private String key = "";

    static {
        RuleCondition instance = new RuleCondition();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(RuleCondition.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                throw new UnsupportedOperationException("No message info for " + getClass().getName());
            case 3:
                return new RuleCondition();
            case 4:
                return new DefaultMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static RuleCondition getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setKey(RuleCondition message, String value) {
        message.bitField0 |= 1L;
        message.key = value;
    }
}
