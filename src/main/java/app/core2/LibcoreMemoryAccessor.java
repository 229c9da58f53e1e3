/*
 * A memory accessor that reads native memory through libcore's Memory peek calls. Doubles and
 * floats are handled as their raw bit patterns through the inherited long and int accessors, so a
 * put followed by a get returns the same value. Boolean reads, and boolean and byte writes, choose
 * the aligned or unaligned UnsafeAccess routine from the IS_ALIGNED flag.
 */
package app.core2;

import app.expr.UnsafeAccess;

import libcore.io.Memory;

import sun.misc.Unsafe;

public final class LibcoreMemoryAccessor extends MemoryAccessor {
    public LibcoreMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final byte getByte(long j) {
        return Memory.peekByte(j);
    }

    @Override
    public final double getDouble(Object obj, long j) {
        return Double.longBitsToDouble(this.getLong(obj, j));
    }

    @Override
    public final float getFloat(Object obj, long j) {
        return Float.intBitsToFloat(this.getInt(obj, j));
    }

    @Override
    public final void copyToArray(long j, byte[] bArr, long j2, long j3) {
        // The array offset and the count are narrowed to int before being passed to peekByteArray.
        Memory.peekByteArray(j, bArr, (int) j2, (int) j3);
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        this.putLong(obj, j, Double.doubleToLongBits(d));
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        this.putInt(obj, j, Float.floatToIntBits(f));
    }

    @Override
    public final boolean getBoolean(Object obj, long j) {
        return UnsafeAccess.IS_ALIGNED ? UnsafeAccess.getBooleanAligned(obj, j) : UnsafeAccess.getBooleanUnaligned(obj, j);
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        if (UnsafeAccess.IS_ALIGNED) {
            // A boolean is written as a single byte: 1 for true and 0 for false.
            UnsafeAccess.putByteAligned(obj, j, (byte) (z ? 1 : 0));
        } else {
            UnsafeAccess.putByteUnaligned(obj, j, (byte) (z ? 1 : 0));
        }
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        if (UnsafeAccess.IS_ALIGNED) {
            UnsafeAccess.putByteAligned(obj, j, b);
        } else {
            UnsafeAccess.putByteUnaligned(obj, j, b);
        }
    }
}
