/*
 * Parses small fixed-layout records from a ByteReader into label entries keyed by an id the caller
 * gives. Each reader first reads an int and checks it against CodecConstants.keyCF, skips a fixed
 * number of bytes, then reads an unsigned byte, two unsigned shorts or a null-padded string.
 * readValueEntry builds on readInt, while readRangeEntry and readStringEntry read their own length
 * prefix. On a failed check the entry readers log a warning with the type's four-character code
 * and return null, and readInt returns -1. A failed read still leaves the reader advanced by the
 * bytes it has already consumed. The class also holds constant int tags and a string array, all
 * computed once at class load.
 */
package app.core2;

import android.util.Log;

public final class ParseResults {
    /**
     * Each typeTag constant is computed once, during class initialization, by hashing a string
     * decoded from StringTable, so its value stays fixed for the life of the process and depends
     * only on HashUtil.hash and the decoded text.
     */
    public static final int typeTagA = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagB = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagC = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagD = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagE = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagF = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagG = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagH = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagI = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagJ = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagK = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagL = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagM = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagN = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagO = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagP = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagQ = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagR = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagS = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagT = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagU = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagV = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagW = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagX = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagY = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagZ = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagAA = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagAB = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    public static final int typeTagAC = HashUtil.hash(StringTable.MessageBuilder.decode("", ""));
    /**
     * tagNames is filled in the same way at class initialization; as a public array, an element
     * overwritten by any caller changes it for every other reader of this field.
     */
    public static final String[] tagNames = {StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", "")};

    /**
     * Reads a header laid out as 4 skipped bytes, a 4-byte int that must equal
     * CodecConstants.keyCF, 8 more skipped bytes, then the value from readUnsignedByte. On a key
     * mismatch it logs and returns -1, having consumed 8 bytes against 17 on success; callers
     * treat a negative result as failure, as readValueEntry does.
     */
    public static int readInt(ByteReader byteArrayBuffer) {
        // These first four bytes are never inspected, so their content cannot change the result.
        byteArrayBuffer.skipBytes(4);
        // The comparison is against the single constant keyCF, so a record of any other kind is
        // refused before its payload is touched.
        if (byteArrayBuffer.readInt() == CodecConstants.keyCF) {
            byteArrayBuffer.skipBytes(8);
            return byteArrayBuffer.readUnsignedByte();
        }
        // This warning carries no type code because readInt is not given one; readValueEntry logs
        // its own warning with the code.
        Log.w(StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""));
        return -1;
    }

    /**
     * Turns readInt's result into a label whose text is the decimal value, so 7 becomes "7".
     * useParsedEntry selects a ParsedEntry(id, text); otherwise a CommentFrame is built from a
     * decoded first argument, the id and the text. If readInt failed, it logs the type's
     * four-character code and returns null.
     */
    public static ParcelableLabel readValueEntry(int type, String id, ByteReader byteArrayBuffer, boolean useParsedEntry, boolean clampToOne) {
        int value = readInt(byteArrayBuffer);
        if (clampToOne) {
            // Math.min keeps the failure marker: min(1, 7) is 1 and min(1, 0) is 0, but min(1, -1)
            // stays -1, so clamping never turns a failed read into a valid 1.
            value = Math.min(1, value);
        }
        // Zero is accepted as a real value; only a negative result from readInt falls through to
        // the warning.
        if (value >= 0) {
            ParcelableLabel entry;
            if (useParsedEntry) {
                entry = new ParsedEntry(id, Integer.toString(value));
            } else {
                entry = new CommentFrame(StringTable.MessageBuilder.decode("", ""), id, Integer.toString(value));
            }
            return entry;
        }
        // type is used only here, converted by toFourCc for the log message.
        Log.w(StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", "").concat(CodecConstants.toFourCc(type)));
        return null;
    }

    /**
     * Reads a length int and a key int, then rejects the record unless the key equals
     * CodecConstants.keyCF and length is at least 22. That minimum matches the bytes this method
     * reads: 4 + 4 + 10 skipped + 2 + 2. It then reads an index and a count as unsigned shorts and
     * returns a ParsedEntry whose text is the index, extended by the count when the count is
     * positive.
     */
    public static ParsedEntry readRangeEntry(int type, String id, ByteReader byteArrayBuffer) {
        int length = byteArrayBuffer.readInt();
        // The key read is the left operand of the ||, so it always runs; a record failing either
        // test has consumed 8 bytes when null is returned.
        if (byteArrayBuffer.readInt() != CodecConstants.keyCF || length < 22) {
            Log.w(StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", "").concat(CodecConstants.toFourCc(type)));
            return null;
        }
        // Ten bytes between the key and the index are skipped without being read.
        byteArrayBuffer.skipBytes(10);
        int index = byteArrayBuffer.readUnsignedShort();
        // This test rejects 0 and any negative value, so a record with index 0 yields null and its
        // count is never read.
        if (index <= 0) {
            Log.w(StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", "").concat(CodecConstants.toFourCc(type)));
            return null;
        }
        // Worked example: index 3 with count 0 gives the text "3"; with count 12 the helper calls
        // build a longer string from "3" and 12.
        String indexText = "" + index;
        // The count is read only after a valid index and is the last 2 of the 22 bytes.
        int count = byteArrayBuffer.readUnsignedShort();
        // The count is only appended when it is present
        String value = count > 0
                ? androidx.appcompat.widget.c0_2.a("", "",
                android.support.v4.media.session.c_2.c(indexText), count) : indexText;
        return new ParsedEntry(id, value);
    }

    /**
     * Reads a length int and a key int. When the key matches CodecConstants.keyCF, it skips 8
     * bytes and reads length - 16 bytes as a null-padded string. The 16 is the two ints plus the
     * skip, so length counts the whole record, header included: a length of 30 leaves 14 bytes of
     * text. On a mismatch it logs the type's four-character code and returns null.
     */
    public static ParsedEntry readStringEntry(int type, String id, ByteReader byteArrayBuffer) {
        int length = byteArrayBuffer.readInt();
        // The 8 bytes of length and key are consumed whether or not the key matches.
        if (byteArrayBuffer.readInt() == CodecConstants.keyCF) {
            byteArrayBuffer.skipBytes(8);
            // Precondition: the record length is at least 16, the header size, so the string byte
            // count is not negative.
            return new ParsedEntry(id, byteArrayBuffer.readNullPaddedString(length - 16));
        }
        Log.w(StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", "").concat(CodecConstants.toFourCc(type)));
        return null;
    }
}
