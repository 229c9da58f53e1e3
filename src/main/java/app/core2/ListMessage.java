/*
 * Message holding a version number and a list of SettingsMessage13 entries. A single default
 * instance is created and registered when the class loads, and newBuilder derives builders from
 * it. Static setters change a given message directly, and dynamicMethod answers the generic
 * runtime's requests by numeric code.
 */
package app.core2;

import app.strings.StringResolver;

public final class ListMessage extends ProtoBase implements DescriptorSource {
    private static final ListMessage defaultInstance;
    private int version;
    /**
     * Starts as the shared EMPTY list and is replaced by a private mutable copy on the first
     * addEntry.
     */
    private MutableListContract entries;

    static {
        ListMessage m = new ListMessage();
        defaultInstance = m;
        ProtoBase.registerDefaultInstance(ListMessage.class, m);
    }

    public ListMessage() {
        this.entries = EmptyProtoList.EMPTY;
    }

    public static void addEntry(ListMessage m, SettingsMessage13 entry) {
        MutableListContract existing = m.entries;
        // A list that is not mutable, such as the shared EMPTY one, is copied before adding so
        // other messages never see the new entry.
        if (!existing.isMutable()) {
            m.entries = mutableCopy(existing);
        }
        m.entries.add(entry);
    }

    public static void setVersion(ListMessage m, int version) {
        m.version = version;
    }

    public static ListMessageBuilder newBuilder() {
        return (ListMessageBuilder) defaultInstance.createBuilder();
    }

    public static ListMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns by code: 1 gives byte 1, 3 the message schema info, 4 a new empty message, 5 a new
     * builder, 6 the default instance, and any other code null.
     */
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        Object r;
        switch (method) {
            case 1: {
                r = (byte) 1;
                break;
            }
            case 5: {
                r = new ListMessageBuilder(null);
                break;
            }
            case 4: {
                r = new ListMessage();
                break;
            }
            case 6: {
                r = defaultInstance;
                break;
            }
            case 3: {
                String first = StringResolver.resolve("", "");
                String second = StringResolver.resolve("", "");
                java.lang.Class cls = SettingsMessage13.class;
                ListMessage def = defaultInstance;
                // Schema info pairs the default instance with two resolved strings and the entry
                // class SettingsMessage13.
                r = new MessageInfo(def, "", new Object[] { first, second, cls });
                break;
            }
            default: {
                r = null;
                break;
            }
        }
        return r;
    }
}
