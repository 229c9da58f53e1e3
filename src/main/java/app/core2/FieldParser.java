/*
 * Decodes one tagged field at a time from a CodedReader and stores the value through abstract put
 * methods keyed by field number. Subclasses supply the storage along with sizing, merging, copying
 * and writing. Groups are parsed recursively into a fresh message from newMessage(), finished with
 * makeImmutable, and then stored with putObject.
 */
package app.core2;

import java.io.IOException;

public abstract class FieldParser {
    public abstract int getSerializedSize(Object obj);

    public abstract int getSerializedSizeLite(Object obj);

    public abstract Object newInstance(Object obj);

    public abstract Object toImmutable(Object obj);

    public abstract Object mergeInto(Object obj, Object obj2);

    public abstract Object newMessage();

    public abstract Object makeImmutable(Object obj);

    public abstract void putInt(Object obj, int i, int i2);

    public abstract void putLong(Object obj, int i, long j);

    public abstract void putObject(Object obj, int i, Object obj2);

    public abstract void putBytes(Object obj, int i, BinaryValue binaryValue);

    public abstract void putFixed64(Object obj, int i, long j);

    public abstract void clearFields(Object obj);

    public abstract void mergeFields(Object obj, Object obj2);

    public abstract void copyFields(Object obj, Object obj2);

    public abstract void resetState();

    public abstract void writeTo(Object obj, CodedWriter writer) throws IOException;

    public final boolean parseField(Object obj, CodedReader codedReader) throws IOException {
        // The tag must already have been read. Its low three bits give the wire type and the rest
        // give the field number, so tag 26 is field 3 with type 2.
        int tag = codedReader.lastTag;
        int fieldNumber = tag >>> 3;
        switch (tag & 7) {
            case 0:
                // Varint values are read as longs and stored through putFixed64.
                putFixed64(obj, fieldNumber, codedReader.readVarint());
                return true;
            case 1:
                putLong(obj, fieldNumber, codedReader.readFixed64());
                return true;
            case 2:
                putBytes(obj, fieldNumber, codedReader.readBytes());
                return true;
            // The nested loop stops when readTag returns Integer.MAX_VALUE or when parseField
            // meets an end-group tag and returns false.
            case 3:
                // Group: read nested fields until the matching end tag
                Object newMessage = newMessage();
                // For field 3 the expected end tag is (3<<3)|4 = 28. Any other last tag, including
                // stopping at the Integer.MAX_VALUE marker, throws.
                int endTag = (fieldNumber << 3) | 4;
                while (codedReader.readTag() != Integer.MAX_VALUE && parseField(newMessage, codedReader)) {
                }
                if (endTag == codedReader.lastTag) {
                    // The nested message is finished before it is stored, so the parent never
                    // holds a mutable group.
                    makeImmutable(newMessage);
                    putObject(obj, fieldNumber, newMessage);
                    return true;
                }
                throw InvalidProtocolException.createInvalidUtf8Error();
            case 4:
                // An end-group tag returns false, and that is what ends the enclosing group's
                // loop.
                return false;
            case 5:
                putInt(obj, fieldNumber, codedReader.readFixed32());
                return true;
            // Wire types 6 and 7 are not accepted.
            default:
                throw InvalidProtocolException.createBuilderError();
        }
    }
}
