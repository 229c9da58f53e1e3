/*
 * Message type with a bit field, an AppInfo2 reference and two string fields. The shown code reads
 * none of these fields. The GeneratedMessage base drives it through dynamicMethod using an
 * operation code. It also relies on the shared DEFAULT_INSTANCE, which the static block registers
 * when the class loads.
 */
package app.expr;

public final class ClientInfoMessage extends GeneratedMessage implements UnknownFieldsHolder {
    private static final ClientInfoMessage DEFAULT_INSTANCE = new ClientInfoMessage();
    private int bitField;
    private AppInfo2 extra;
    private String valueA = "";
    private String valueB = "";

    static {
        registerDefaultInstance(ClientInfoMessage.class, DEFAULT_INSTANCE);
    }

    // Dispatches on the requested operation: initialization state, message info, new instance, builder or default instance.
    @Override
    public final Object dynamicMethod(int method) {
        // The code is one-based. For example, method 4 gives ordinal 3 and a fresh
        // ClientInfoMessage, and method 6 gives DEFAULT_INSTANCE. Method 2, and any code outside 1
        // to 6, falls through to null.
        int ordinal = method - 1;
        if (ordinal == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new EmptyFunctionCall();
            }
            return new ClientInfoMessage();
        }
        // A new info object is built on every call from these four decoded entries, the info
        // string and DEFAULT_INSTANCE.
        Object[] objects = {StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "")};
        String info = StringTable.StringDecoder.decode("", "");
        return new ProtoMessageInfo(DEFAULT_INSTANCE, info, objects);
    }

    public static ClientInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
