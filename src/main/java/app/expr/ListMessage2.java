/*
 * A generated message holding one repeated field of NamedListMessage entries, read through
 * getItemsList and getItemsCount. Its default instance is built and registered at class load.
 * dynamicMethod returns that instance, fresh instances, builders and schema info, selected by a
 * 1-based code.
 */
package app.expr;

import app.strings.StringDecoder;

import java.util.List;

public final class ListMessage2 extends GeneratedMessage implements UnknownFieldsHolder {
    private static final ListMessage2 DEFAULT_INSTANCE;
    private ProtoList2 items_;

    static {
        ListMessage2 v0 = new ListMessage2();
        DEFAULT_INSTANCE = v0;
        GeneratedMessage.registerDefaultInstance(ListMessage2.class, v0);
    }

    public ListMessage2() {
        // A new message starts on the shared empty list, so it reports zero items instead of
        // failing on null.
        this.items_ = ObjectArrayList.EMPTY_LIST;
    }

    @Override  // app.expr.GeneratedMessage
    public final Object dynamicMethod(int method) {
        // method codes are 1-based
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                // The schema pairs the field's name with NamedListMessage.class as the element
                // type.
                return new ProtoMessageInfo(ListMessage2.DEFAULT_INSTANCE, "", new Object[]{StringDecoder.decode("", ""), NamedListMessage.class});
            }
            case 3: {
                return new ListMessage2();
            }
            case 4: {
                return new ListMessageBuilder();
            }
            case 5: {
                return ListMessage2.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static ListMessage2 newBuilder() {
        return ListMessage2.DEFAULT_INSTANCE;
    }

    public static ListMessage2 getDefaultInstance() {
        return ListMessage2.DEFAULT_INSTANCE;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final List getItemsList() {
        return this.items_;
    }
}
