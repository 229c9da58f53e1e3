/*
 * Base class for a varint-based field encoder. Static helpers predict how many bytes a tag,
 * varint, string or byte field will take, and subclasses implement the abstract write methods.
 * computeStringSize and writeStringFallback share one layout: a varint byte count followed by the
 * UTF-8 bytes. When the fast UTF-8 path throws Utf8Guard, both re-encode with String.getBytes.
 */
package app.core2;

import app.expr.UnsafeAccess;
import app.expr.Utf8Codec;
import app.expr.Utf8Guard;
import app.strings.MessageBuilder;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CodedOutputStream extends StreamWriter {
    public static final Logger logger = Logger.getLogger(CodedOutputStream.class.getName());
    public static final boolean useUnsafe = UnsafeAccess.supported;
    public CodedStreamWriter output;

    @Deprecated
    public static int computeGroupSize(int fieldNumber, LiteMessage messageLite, Schema schema) {
        // A group is framed by a start tag and an end tag, so the tag size is counted twice; e.g.
        // field 1 costs 1 + 1 bytes plus the message size.
        return computeTagSize(fieldNumber) + computeTagSize(fieldNumber) + ((AbstractMessageLite) messageLite).getSerializedSize(schema);
    }

    public static int computeInt32SizeNoTag(int value) {
        // Negative values are sized as 10 bytes, the 64-bit varint maximum, rather than 5; e.g. -1
        // costs 10 bytes.
        if (value >= 0) {
            return computeUInt32SizeNoTag(value);
        }
        return 10;
    }

    public static int computeTagSize(int fieldNumber) {
        // The field number is shifted left three bits, leaving the low bits for the wire type.
        // Field 15 becomes 120 (1 byte) and field 16 becomes 128 (2 bytes).
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    public static int computeUInt32SizeNoTag(int value) {
        // Each varint byte carries seven bits, so the masks test for set bits above 7, 14, 21 and
        // 28. E.g. 300 has bits above 7 but none above 14, so it takes 2 bytes.
        if ((value & (-128)) == 0) {
            return 1;
        }
        if ((value & (-16384)) == 0) {
            return 2;
        }
        if (((-2097152) & value) == 0) {
            return 3;
        }
        return (value & (-268435456)) == 0 ? 4 : 5;
    }

    public static int computeUInt64SizeNoTag(long value) {
        // Applies the same seven-bits-per-byte rule to longs as a short binary search. Values of
        // 2^35 or more shift by 28 and start at 6 bytes, while smaller ones start at 2. Two bytes,
        // then one more, are added while higher bits remain. E.g. 2^35 gives 6 and 300 gives 2.
        if (((-128) & value) == 0) {
            return 1;
        }
        long shifted = value >>> 28;
        int size = 6;
        // A negative long has its top bit set, so it needs all 10 bytes.
        if (value < 0) {
            return 10;
        }
        if ((value & (-34359738368L)) != 0) {
            value = shifted;
        } else {
            size = 2;
        }
        if ((value & (-2097152)) != 0) {
            size += 2;
            value >>>= 14;
        }
        return (value & (-16384)) != 0 ? size + 1 : size;
    }

    public final void checkNoSpaceLeft() {
        // This only works on an ArrayEncoder; any other subclass fails the cast. It throws unless
        // position has reached limit exactly, meaning the precomputed size was filled completely.
        ArrayEncoder encoder = (ArrayEncoder) this;
        if (encoder.limit - encoder.position != 0) {
            throw new IllegalStateException(MessageBuilder.decode("", ""));
        }
    }

    public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

    public abstract void writeBytes(int fieldNumber, BinaryValue value) throws IOException;

    public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

    public abstract void writeFixed32NoTag(int value) throws IOException;

    public abstract void writeFixed64(int fieldNumber, long value) throws IOException;

    public abstract void writeFixed64NoTag(long value) throws IOException;

    public abstract void writeGroup(int fieldNumber, LiteMessage value, Schema schema) throws IOException;

    public abstract void writeInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeRawByte(byte value) throws IOException;

    public abstract void writeSInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeSInt32NoTag(int value) throws IOException;

    public abstract void writeString(int fieldNumber, String value) throws IOException;

    public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeUInt32NoTag(int value) throws IOException;

    public abstract void writeUInt64(int fieldNumber, long value) throws IOException;

    public abstract void writeUInt64NoTag(long value) throws IOException;

    public static int computeStringSize(String value) {
        int length;
        try {
            // Counts UTF-8 bytes without encoding. If Utf8Guard is thrown, the string is encoded
            // with the standard charset just to get the count. E.g. "abc" costs 1 + 3 = 4 bytes.
            length = Utf8Codec.encodedLength(value);
        } catch (Utf8Guard e) {
            length = value.getBytes(Internal.UTF_8).length;
        }
        return computeUInt32SizeNoTag(length) + length;
    }

    public CodedOutputStream() {
    }

    public CodedOutputStream(StreamMarker marker) {
    }

    public static int computeBytesSize(BinaryValue binaryValue) {
        // The cost is the length prefix plus the raw bytes; e.g. 200 bytes cost 2 + 200 = 202.
        int size = binaryValue.size();
        return computeUInt32SizeNoTag(size) + size;
    }

    public final void writeStringFallback(String value, Utf8Guard cause) throws IOException {
        // The Utf8Guard is logged at WARNING as the cause before the standard library encoder is
        // used instead.
        logger.logp(Level.WARNING, MessageBuilder.decode("", ""), MessageBuilder.decode("", ""), MessageBuilder.decode("", ""), cause);
        byte[] bytes = value.getBytes(Internal.UTF_8);
        try {
            int length = bytes.length;
            // Writes the same varint length prefix that computeStringSize accounts for, then the
            // encoded bytes.
            writeUInt32NoTag(length);
            writeBytes(bytes, 0, length);
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range write is rethrown wrapped in StreamException.
            throw new StreamException(e);
        }
    }
}
