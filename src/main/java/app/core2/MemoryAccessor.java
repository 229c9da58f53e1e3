/*
 * Wraps an Unsafe instance: int and long field access go straight to it, while subclasses supply
 * byte, boolean, float and double access and copies from raw addresses.
 */
package app.core2;

import sun.misc.Unsafe;

/** Reads and writes object fields by offset; the subclass decides how booleans, bytes and floating values go. */
public abstract class MemoryAccessor {
    public final Unsafe unsafe;

    public MemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /**
     * Offsets must be field offsets valid for the target's class, because Unsafe does not check
     * them.
     */
    public final int getInt(Object target, long offset) {
        return this.unsafe.getInt(target, offset);
    }

    public final void putInt(Object target, long offset, int value) {
        this.unsafe.putInt(target, offset, value);
    }

    public final long getLong(Object target, long offset) {
        return this.unsafe.getLong(target, offset);
    }

    public final void putLong(Object target, long offset, long value) {
        this.unsafe.putLong(target, offset, value);
    }

    /**
     * Takes an absolute address, not an object and an offset.
     */
    public abstract byte getByte(long address);

    /**
     * Copies length bytes from a raw address into target, starting at targetIndex.
     */
    public abstract void copyToArray(long srcAddress, byte[] target, long targetIndex, long length);

    public abstract boolean getBoolean(Object target, long offset);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract double getDouble(Object target, long offset);

    public abstract float getFloat(Object target, long offset);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);
}
