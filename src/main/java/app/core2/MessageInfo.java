/*
 * Schema info for a lite message. It keeps the default instance, the encoded info string and its
 * object table, and reads a flags value from the start of that string. Flag value 2 marks proto2,
 * and flag value 1 makes getSyntax return 1; otherwise getSyntax returns 2.
 */
package app.core2;

public final class MessageInfo implements MessageSchemaInfo {
    public final LiteMessage defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageInfo(LiteMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        int i = info.charAt(0);
        // Chars from 0xD800 upward mark that more chars follow; any lower char is a complete value
        // by itself.
        if (i < '\ud800') {
            this.flags = i;
            return;
        }
        // Flags wider than one char are spread over several chars, 13 bits each
        int value = i & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int next = index + 1;
            char charAt = info.charAt(index);
            if (charAt < '\ud800') {
                // The closing char is added whole at the current shift. For example, chars 0xE001
                // then 0x0002 give 1 | (2 << 13) = 16385.
                this.flags = value | (charAt << shift);
                return;
            }
            value |= (charAt & 8191) << shift;
            shift += 13;
            index = next;
        }
    }

    @Override
    public final LiteMessage getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final boolean isProto2() {
        return (this.flags & 2) == 2;
    }

    @Override
    public final int getSyntax() {
        return (this.flags & 1) == 1 ? 1 : 2;
    }
}
