/*
 * Message type holding a name, a status code, an enabled flag and a list of item strings. Bits 1,
 * 2 and 4 of bitField record whether three fields are present. The GeneratedMessage base gets
 * instances, a CoreMessageBuilder and message info through dynamicMethod. The getters read the
 * fields directly.
 */
package app.expr;

import support.SupportHelper;

import java.util.List;

public final class CoreMessage extends GeneratedMessage implements UnknownFieldsHolder {
    private static final CoreMessage DEFAULT_INSTANCE = new CoreMessage();
    private int bitField;
    private boolean enabled;
    /**
     * Starts as the shared EMPTY_LIST, whose isMutable is false.
     */
    private ProtoList2 items = ObjectArrayList.EMPTY_LIST;
    private String name = "";
    private int statusCode;

    static {
        registerDefaultInstance(CoreMessage.class, DEFAULT_INSTANCE);
    }

    // Dispatches on the requested operation: initialization state, message info, new instance, builder or default instance.
    @Override
    public final Object dynamicMethod(int method) {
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
                return new CoreMessageBuilder();
            }
            return new CoreMessage();
        }
        // The third entry is TruthyPredicate.INSTANCE; the other entries are decoded strings.
        Object[] objects = {StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), TruthyPredicate.INSTANCE, StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "")};
        String info = StringTable.StringDecoder.decode("", "");
        return new ProtoMessageInfo(DEFAULT_INSTANCE, info, objects);
    }

    public static CoreMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared DEFAULT_INSTANCE as getDefaultInstance, not a new object.
     */
    public static CoreMessage getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the internal list itself, so the caller shares it with this message.
     */
    public final List<String> getItems() {
        return this.items;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean hasThirdField() {
        if ((this.bitField & 4) != 0) {
            return true;
        }
        return false;
    }

    public final boolean hasSecondField() {
        if ((this.bitField & 2) != 0) {
            return true;
        }
        return false;
    }

    public final boolean hasFirstField() {
        if ((this.bitField & 1) != 0) {
            return true;
        }
        return false;
    }

    public final int getStatusCode() {
        // A 0 from mapIndex is replaced by 1, so this method never returns 0; a mapped 3, for
        // example, stays 3.
        int code = SupportHelper.mapIndex(this.statusCode);
        return code == 0 ? 1 : code;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final String getName() {
        return this.name;
    }
}
