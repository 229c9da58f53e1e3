/*
 * MemoryAccessor backed by sun.misc.Unsafe for raw reads and writes at native addresses and at
 * object field offsets. Boolean and byte field writes and boolean reads choose between aligned and
 * unaligned helpers in UnsafeAccess by its IS_ALIGNED flag. Float and double access is built on
 * the int and long accessors by reinterpreting the bits.
 */
package app.expr;

import app.core2.MemoryAccessor;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor
{
    public UnsafeMemoryAccessor(Unsafe unsafeArg) {
        super(unsafeArg);
    }

    @Override
    public final byte getByte(long address) {
        return this.unsafe.getByte(address);
    }

    @Override
    public final void copyToArray(long srcAddress, byte[] target, long targetIndex, long length) {
        // A null base object makes srcAddress an absolute native address; the destination offset
        // is the byte array's base offset plus targetIndex, so targetIndex 0 copies to target[0].
        this.unsafe.copyMemory(null, srcAddress, target, Unsafe.ARRAY_BYTE_BASE_OFFSET + targetIndex, length);
    }

    @Override
    public final boolean getBoolean(Object targetObject, long fieldOffset) {
        // IS_ALIGNED is read on every call; only the helper differs between the branches.
        boolean aligned = UnsafeAccess.IS_ALIGNED;
        if (aligned) {
            aligned = UnsafeAccess.getBooleanAligned(targetObject, fieldOffset);
            return aligned;
        }

        aligned = UnsafeAccess.getBooleanUnaligned(targetObject, fieldOffset);
        return aligned;
    }

    @Override
    public final void putBoolean(Object targetObject, long fieldOffset, boolean fieldValue) {
        boolean aligned = UnsafeAccess.IS_ALIGNED;
        if (aligned) {
            // Booleans are stored as one byte, 1 for true and 0 for false, through the byte
            // helpers.
            byte byteVal = fieldValue ? (byte) 1 : (byte) 0;
            UnsafeAccess.putByteAligned(targetObject, fieldOffset, byteVal);
            return;
        }

        byte byteVal = fieldValue ? (byte) 1 : (byte) 0;
        UnsafeAccess.putByteUnaligned(targetObject, fieldOffset, byteVal);
    }

    @Override
    public final void putByte(Object targetObject, long fieldOffset, byte fieldValue) {
        boolean aligned = UnsafeAccess.IS_ALIGNED;
        if (aligned) {
            UnsafeAccess.putByteAligned(targetObject, fieldOffset, fieldValue);
            return;
        }

        UnsafeAccess.putByteUnaligned(targetObject, fieldOffset, fieldValue);
    }

    @Override
    public final double getDouble(Object targetObject, long fieldOffset) {
        // Reads the 64 raw bits with getLong and reinterprets them, e.g. bits 0x3FF0000000000000
        // come back as 1.0.
        long fieldValue = this.getLong(targetObject, fieldOffset);
        double doubleValue = Double.longBitsToDouble(fieldValue);
        return doubleValue;
    }

    @Override
    public final float getFloat(Object targetObject, long fieldOffset) {
        // Reads the 32 raw bits with getInt and reinterprets them, e.g. bits 0x3F800000 come back
        // as 1.0f.
        int fieldValue = this.getInt(targetObject, fieldOffset);
        float floatValue = Float.intBitsToFloat(fieldValue);
        return floatValue;
    }

    @Override
    public final void putDouble(Object targetObject, long fieldOffset, double fieldValue) {
        // doubleToLongBits turns any NaN into one canonical NaN, so NaN payload bits are not kept
        // on write.
        long longBits = Double.doubleToLongBits(fieldValue);
        this.putLong(targetObject, fieldOffset, longBits);
    }

    @Override
    public final void putFloat(Object obj, long offset, float value) {
        // floatToIntBits likewise stores every NaN as one canonical pattern.
        int bits = Float.floatToIntBits(value);
        this.putInt(obj, offset, bits);
    }
}
