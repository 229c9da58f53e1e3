/*
 * Holds a default instance, an info string and an object array, and reads a packed flag word from
 * the start of the info string, exposing two of its bits.
 */
package app.expr;

public final class ProtoMessageInfo
implements ProtoMetadata {
    public final UnknownFieldSet defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public ProtoMessageInfo(UnknownFieldSet defaultInstance, String string, Object[] objectArray) {
        this.defaultInstance = defaultInstance;
        this.info = string;
        this.objects = objectArray;
        // Example: an info string whose first char is 0x0003 gives flags 3, so getFlags returns 1
        // and isLegacy is true. The chars 0xE005 then 0x0002 give 5 | 2 << 13 = 16389.
        int first = string.charAt(0);
        // Characters at or above 0xD800 continue the value in 13-bit chunks
        if (first >= 55296) {
            int result = first & 8191;
            int index = 1;
            int shift = 13;
            int next;
            while ((next = string.charAt(index++)) >= 55296) {
                result |= (next & 8191) << shift;
                shift += 13;
            }
            first = result | next << shift;
        }
        this.flags = first;
    }

    @Override
    public final int getFlags() {
        // Returns 1 when bit 0 is set and 2 when it is clear; no other value is possible.
        return (this.flags & 0x1) == 1 ? 1 : 2;
    }

    @Override
    public final boolean isLegacy() {
        return (this.flags & 0x2) == 2;
    }

    @Override
    public final UnknownFieldSet getMetadata() {
        return this.defaultInstance;
    }
}
