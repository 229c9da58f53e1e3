package app.core2;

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
        return MemoryOps.IS_BIG_ENDIAN ? MemoryOps.getBooleanBigEndian(obj, j) : MemoryOps.getBooleanLittleEndian(obj, j);
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        if (MemoryOps.IS_BIG_ENDIAN) {
            MemoryOps.putByteBigEndian(obj, j, (byte) (z ? 1 : 0));
        } else {
            MemoryOps.putByteLittleEndian(obj, j, (byte) (z ? 1 : 0));
        }
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        if (MemoryOps.IS_BIG_ENDIAN) {
            MemoryOps.putByteBigEndian(obj, j, b);
        } else {
            MemoryOps.putByteLittleEndian(obj, j, b);
        }
    }
}
