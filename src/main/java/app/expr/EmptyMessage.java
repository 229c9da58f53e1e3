/*
 * Holds a body sub-message and a list of arguments, read through two getters; dynamicMethod
 * supplies instances and an EmptyMessageBuilder.
 */
package app.expr;

import java.util.List;

/** A message of the measurement runtime, its fields as its builder and callers set and read them. */
public final class EmptyMessage extends GeneratedMessage implements UnknownFieldsHolder {
    private static final EmptyMessage DEFAULT_INSTANCE;
    private long bitField0;
    /**
     * Null until something sets it, so getBody can return null.
     */
    private ListMessage2 body = null;
    /**
     * Starts as the shared empty list, so new messages all hold one list object.
     */
    private ProtoList2 argumentList = ObjectArrayList.EMPTY_LIST;

    static {
        EmptyMessage instance = new EmptyMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(EmptyMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Method 3 throws for lack of message info; 1 gives the byte 1, 4 a new message, 5 a
        // builder, 6 the default; others give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                throw new UnsupportedOperationException("No message info for " + getClass().getName());
            case 3:
                return new EmptyMessage();
            case 4:
                return new EmptyMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static EmptyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List getArguments() {
        // Hands out the stored list itself, not a copy.
        return this.argumentList;
    }

    public final ListMessage2 getBody() {
        return this.body;
    }
}
