package app.core2;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Reads the frames of an ID3v2 tag's body: undoes its unsynchronisation, checks that its frames fit, and reads
 * its text information frames (ids starting with T) as entries of id and text; other frames are passed over.
 */
public class FrameReader {

    /**
     * Removes the unsynchronisation bytes (the 0x00 written after each 0xFF) from the next length bytes of data,
     * in place, and returns how many bytes are left.
     */
    public static int desynchronize(ByteReader data, int length) {
        byte[] bytes = data.data;
        int start = data.position;
        for (int i = start; i + 1 < start + length; i++) {
            if ((bytes[i] & 0xFF) == 0xFF && bytes[i + 1] == 0) {
                int relative = i - start;
                System.arraycopy(bytes, i + 2, bytes, i + 1, length - relative - 2);
                length--;
            }
        }
        return length;
    }

    /**
     * Reads the frame at data's position and leaves the position after it: a text information frame as its id
     * and text, null for padding, for a frame that does not fit, and for the other kinds of frame.
     */
    public static ParcelableLabel readFrame(int majorVersion, ByteReader data, boolean unsignedSizes, int frameHeaderSize,
            TagOptions options) {
        int id0 = data.readUnsignedByte();
        int id1 = data.readUnsignedByte();
        int id2 = data.readUnsignedByte();
        int id3 = majorVersion >= 3 ? data.readUnsignedByte() : 0;
        int size;
        if (majorVersion == 4) {
            size = unsignedSizes ? data.readInt() : data.readSynchsafeInt();
        } else if (majorVersion == 3) {
            size = data.readInt();
        } else {
            size = data.readUnsignedInt24();
        }
        int flags = majorVersion >= 3 ? data.readUnsignedShort() : 0;
        if (id0 == 0 && id1 == 0 && id2 == 0 && id3 == 0 && size == 0 && flags == 0) {
            data.setPosition(data.limit);
            return null;
        }
        int next = data.position + size;
        if (size < 0 || next > data.limit) {
            data.setPosition(data.limit);
            return null;
        }
        boolean compressedOrEncrypted = majorVersion == 3 ? (flags & 0xC0) != 0 : majorVersion == 4 && (flags & 0x0C) != 0;
        if (id0 != 'T' || compressedOrEncrypted || size < 1) {
            data.setPosition(next);
            return null;
        }
        if (majorVersion == 4 && (flags & 0x01) != 0) {
            data.skipBytes(4);
            size -= 4;
        }
        if (majorVersion == 4 && (flags & 0x02) != 0) {
            size = desynchronize(data, size);
        }
        String id = majorVersion >= 3
                ? String.format(Locale.US, "%c%c%c%c", id0, id1, id2, id3)
                : String.format(Locale.US, "%c%c%c", id0, id1, id2);
        int encoding = data.readUnsignedByte();
        String text = size > 1 ? data.readString(size - 1, charsetOf(encoding)) : "";
        data.setPosition(next);
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == 0) {
            end--;
        }
        return new ParsedEntry(id, text.substring(0, end));
    }

    /** The character set an ID3 text encoding byte names: ISO-8859-1, UTF-16 with a byte order mark, UTF-16BE, UTF-8. */
    public static Charset charsetOf(int encoding) {
        switch (encoding) {
            case 1:
                return Charset.forName("UTF-16");
            case 2:
                return Charset.forName("UTF-16BE");
            case 3:
                return Charset.forName("UTF-8");
            default:
                return Charset.forName("ISO-8859-1");
        }
    }

    /**
     * Whether the frames from data's position to its limit each fit in what is left of the tag: headers of
     * frameHeaderSize bytes (ID3v2.2 has 3-byte ids and sizes, later versions 4-byte ones and flags), sizes
     * synchsafe in version 4 unless unsignedSizes, and padding (an all-zero header) ending the frames.
     * The data's position is left where it was.
     */
    public static boolean isValidFrame(ByteReader data, int majorVersion, int frameHeaderSize, boolean unsignedSizes) {
        int start = data.position;
        try {
            while (data.limit - data.position >= frameHeaderSize) {
                int id;
                long size;
                int flags;
                if (majorVersion >= 3) {
                    id = data.readInt();
                    size = data.readUnsignedInt32();
                    flags = data.readUnsignedShort();
                } else {
                    id = data.readUnsignedInt24();
                    size = data.readUnsignedInt24();
                    flags = 0;
                }
                if (id == 0 && size == 0 && flags == 0) {
                    return true;
                }
                if (majorVersion == 4 && !unsignedSizes) {
                    if ((size & 0x80808080L) != 0) {
                        return false;
                    }
                    size = (size & 0x7F) | ((size >> 8) & 0x7F) << 7 | ((size >> 16) & 0x7F) << 14 | ((size >> 24) & 0x7F) << 21;
                }
                if (data.limit - data.position < size) {
                    return false;
                }
                data.skipBytes((int) size);
            }
            return true;
        } finally {
            data.setPosition(start);
        }
    }
}
