package app.core2;

import java.nio.ByteBuffer;

/** Reads the big-endian number forms of MP4 boxes from a buffer. */
public class BufferUtil {
    /** An unsigned 32-bit number. */
    public static long readLong(ByteBuffer buffer) {
        long value = buffer.getInt();
        return value < 0 ? value + 4294967296L : value;
    }

    /** An unsigned 64-bit number; one beyond a long's range is refused. */
    public static long readInt64(ByteBuffer buffer) {
        long value = buffer.getLong();
        if (value < 0) {
            throw new IllegalArgumentException("unsigned 64-bit value beyond a long");
        }
        return value;
    }

    /** A signed 16.16 fixed-point number. */
    public static double readDouble(ByteBuffer buffer) {
        byte[] bytes = new byte[4];
        buffer.get(bytes);
        int value = (bytes[0] << 24) | ((bytes[1] & 0xFF) << 16) | ((bytes[2] & 0xFF) << 8) | (bytes[3] & 0xFF);
        return value / 65536.0d;
    }

    /** A signed 2.30 fixed-point number. */
    public static double readPackedDouble(ByteBuffer buffer) {
        byte[] bytes = new byte[4];
        buffer.get(bytes);
        int value = (bytes[0] << 24) | ((bytes[1] & 0xFF) << 16) | ((bytes[2] & 0xFF) << 8) | (bytes[3] & 0xFF);
        return value / 1.073741824E9d;
    }
}
