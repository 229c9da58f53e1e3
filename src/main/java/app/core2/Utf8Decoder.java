package app.core2;

import java.nio.ByteBuffer;

import app.connection.ParcelColorHelper;
import app.strings.StringTable;

public abstract class Utf8Decoder {
    /**
     * Decodes {@code size} bytes of UTF-8 starting at {@code index} in the buffer, reading with
     * absolute {@link ByteBuffer#get(int)} calls so the buffer's position is left unchanged.
     */
    public static final String decodeUtf8(ByteBuffer buffer, int index, int size)
        throws InvalidProtocolException {
        // Bitwise OR combines the sign bits so any negative value fails the check.
        if ((index | size | buffer.limit() - index - size) < 0) {
            throw new ArrayIndexOutOfBoundsException(
                String.format(StringTable.decode("", ""),
                    buffer.limit(), index, size));
        }

        int offset = index;
        final int limit = offset + size;

        // The longest possible resulting String is the same as the number of input bytes, when it is
        // all ASCII. For other cases, this over-allocates and we will truncate in the end.
        char[] resultArr = new char[size];
        int resultPos = 0;

        // Fast path for a leading run of ASCII.
        // This simple loop stops when we encounter a byte >= 0x80 (i.e. non-ASCII).
        while (offset < limit) {
            byte b = buffer.get(offset);

            if ((b >= 0 ? 1 : 0) == 0) {
                break;
            }

            offset++;
            resultArr[resultPos++] = (char) b;
        }

        while (offset < limit) {
            byte byte1 = buffer.get(offset++);

            if ((byte1 >= 0 ? 1 : 0) != 0) {
                // 1 byte, 7 bits: 0xxxxxxx
                resultArr[resultPos++] = (char) byte1;
            } else {
                if ((byte1 < -32 ? 1 : 0) != 0) {
                    // 2 bytes, 11 bits: 110xxxxx 10xxxxxx
                    if (offset >= limit) {
                        throw InvalidProtocolException.createNegativeSizeError();
                    }
                    ParcelColorHelper.decodeTwoByteUtf8(byte1, buffer.get(offset++), resultArr, resultPos++);
                } else if ((byte1 < -16 ? 1 : 0) != 0) {
                    // 3 bytes, 16 bits: 1110xxxx 10xxxxxx 10xxxxxx
                    if (offset >= limit - 1) {
                        throw InvalidProtocolException.createNegativeSizeError();
                    }
                    ParcelColorHelper.decodeThreeByteUtf8(
                        byte1, buffer.get(offset++), buffer.get(offset++), resultArr, resultPos++);
                } else {
                    // 4 bytes, 21 bits: 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx
                    if (offset >= limit - 2) {
                        throw InvalidProtocolException.createNegativeSizeError();
                    }
                    ParcelColorHelper.decodeFourByteUtf8(
                        byte1,
                        buffer.get(offset++),
                        buffer.get(offset++),
                        buffer.get(offset++),
                        resultArr,
                        resultPos++);

                    // 4-byte case requires two chars.
                    resultPos++;
                }
            }
        }

        return new String(resultArr, 0, resultPos);
    }
}
