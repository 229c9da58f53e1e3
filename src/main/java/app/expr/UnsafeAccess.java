/*
 * Loads the Unsafe instance once by reflection and wraps its field access. When loading fails,
 * UNSAFE is null and supported and enabled are false, and every accessor would then throw, so they
 * need supported to be true. The aligned byte methods place the byte for big-endian order, which
 * IS_ALIGNED reports.
 */
package app.expr;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Reaches object fields by offset for the message runtime. Bytes are read and written inside the aligned int that
 * holds them, in the platform's byte order.
 */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE = loadUnsafe();
    public static final boolean supported = UNSAFE != null;
    public static final boolean enabled = supported;
    public static final boolean IS_ALIGNED = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    public static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }

    public static boolean getBooleanAligned(Object target, long offset) {
        // offset & -4 finds the enclosing int: for offset 5 that is 4, and the shift ((~5)&3)*8 =
        // 16 picks byte 1 of a big-endian int; the unaligned form shifts by (5&3)*8 = 8 for
        // little-endian order.
        return ((UNSAFE.getInt(target, offset & -4L) >>> (int) (((~offset) & 3L) << 3)) & 255) != 0;
    }

    public static boolean getBooleanUnaligned(Object target, long offset) {
        return ((UNSAFE.getInt(target, offset & -4L) >>> (int) ((offset & 3L) << 3)) & 255) != 0;
    }

    public static void putByteAligned(Object target, long offset, byte value) {
        long intOffset = offset & -4L;
        int shift = ((~((int) offset)) & 3) << 3;
        int word = UNSAFE.getInt(target, intOffset);
        // value & 255 keeps a negative byte from spreading sign bits over the other three bytes,
        // which are written back as they were read.
        UNSAFE.putInt(target, intOffset, (word & ~(255 << shift)) | ((value & 255) << shift));
    }

    public static void putByteUnaligned(Object target, long offset, byte value) {
        long intOffset = offset & -4L;
        int shift = (((int) offset) & 3) << 3;
        int word = UNSAFE.getInt(target, intOffset);
        UNSAFE.putInt(target, intOffset, (word & ~(255 << shift)) | ((value & 255) << shift));
    }
}
