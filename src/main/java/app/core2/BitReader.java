/*
 * Keeps the read position as a byte index plus a bit index (0 to 7) within that byte, and every
 * move checks it against byteLimit. readBits builds its result by shifting in one bit at a time,
 * so reading 3 bits from 0b10100000 yields 0b101, which is 5.
 */
package app.core2;

/** Reads a byte array bit by bit, most significant bit first (no emulation-prevention bytes; see ExpGolombBitReader). */
public final class BitReader {
    public byte[] data;
    public int byteOffset;
    public int bitOffset;
    public int byteLimit;

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.byteLimit = limit;
    }

    /** Moves to the given position, counted in bits from the start. */
    public void setPosition(int position) {
        // Example: position 19 gives byteOffset 2 and bitOffset 3.
        this.byteOffset = position / 8;
        this.bitOffset = position - (this.byteOffset * 8);
        assertValidOffset();
    }

    public boolean readBit() {
        boolean bit = (this.data[this.byteOffset] & (0x80 >> this.bitOffset)) != 0;
        skipBit();
        return bit;
    }

    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    public void skipBit() {
        if (++this.bitOffset == 8) {
            this.bitOffset = 0;
            this.byteOffset++;
        }
        assertValidOffset();
    }

    public void skipBits(int numBits) {
        // Whole bytes carry into byteOffset; for example, bitOffset 6 plus 5 bits moves one byte
        // forward and leaves bitOffset 3.
        int bits = this.bitOffset + numBits;
        this.byteOffset += bits / 8;
        this.bitOffset = bits % 8;
        assertValidOffset();
    }

    public void assertValidOffset() {
        if (this.byteOffset < 0
                || (this.byteOffset >= this.byteLimit && !(this.byteOffset == this.byteLimit && this.bitOffset == 0))) {
            throw new IllegalStateException();
        }
    }
}
