package app.expr;

import java.util.List;

/** A message of the measurement runtime, its fields as its builder and callers set and read them. */
public final class NumberMatcher extends GeneratedMessage implements UnknownFieldsHolder {
    private static final NumberMatcher DEFAULT_INSTANCE;

    static {
        NumberMatcher instance = new NumberMatcher();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(NumberMatcher.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                throw new UnsupportedOperationException("No message info for " + getClass().getName());
            case 3:
                return new NumberMatcher();
            case 4:
                return new DefaultServiceTask();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static NumberMatcher getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
