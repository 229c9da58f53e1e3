package app.core2;

public final class ExpGolombBitReader {
    public byte[] data;
    public int byteOffset;
    public int limit;
    public int bitOffset;

    /**
     * @param data The data to read.
     * @param offset The offset (inclusive) from which to start reading.
     * @param limit The limit (exclusive) of the data to read.
     */
    public ExpGolombBitReader(byte[] data, int offset, int limit) {
        this.data = data;
        this.byteOffset = offset;
        this.limit = limit;
        bitOffset = 0;
        checkInvariants();
    }

    /**
     * Reads numBits and returns them in the LSBs of the returned integer.
     *
     * @param numBits The number of bits to read.
     * @return The read bits stored in the LSBs of the returned integer.
     */
    public int readBits(int numBits) {
        int returnValue = 0;

        bitOffset += numBits;
        while (bitOffset > 8) {
            int offsetDiff = bitOffset - 8;
            returnValue |= (data[byteOffset] & 0xFF) << offsetDiff;
            bitOffset = offsetDiff;
            byteOffset += 1 + (isEscapeByte(byteOffset + 1) ? 1 : 0);
        }

        returnValue |= (data[byteOffset] & 0xFF) >> (8 - bitOffset);
        returnValue &= 0xFFFFFFFF >>> (32 - numBits);
        if (bitOffset == 8) {
            bitOffset = 0;
            byteOffset += 1 + (isEscapeByte(byteOffset + 1) ? 1 : 0);
        }

        checkInvariants();
        return returnValue;
    }

    /** Skips a single bit. */
    public void skipBit() {
        bitOffset++;
        if (bitOffset == 8) {
            bitOffset = 0;
            byteOffset += 1 + (isEscapeByte(byteOffset + 1) ? 1 : 0);
        }
        checkInvariants();
    }

    public void skipBits(int numBits) {
        int oldByteOffset = byteOffset;
        int numBytes = numBits / 8;
        byteOffset += numBytes;
        bitOffset += numBits - (numBytes * 8);
        if (bitOffset > 7) {
            byteOffset++;
            bitOffset -= 8;
        }
        for (int i = oldByteOffset + 1; i <= byteOffset; i++) {
            if (isEscapeByte(i)) {
                // Skip the emulation prevention byte.
                byteOffset++;
                i += 2;
            }
        }
        checkInvariants();
    }

    /** Reads a single bit and returns whether it is set. */
    public boolean readBit() {
        boolean returnValue = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
        skipBit();
        return returnValue;
    }

    /** Reads an unsigned exp-Golomb coded integer and returns the result. */
    public int readUnsignedExpGolomb() {
        int leadingZeros = 0;
        while (!readBit()) {
            leadingZeros++;
        }
        int codeNum = (1 << leadingZeros) - 1;
        codeNum += leadingZeros > 0 ? readBits(leadingZeros) : 0;
        return codeNum;
    }

    /** Reads a signed exp-Golomb coded integer and returns the result. */
    public int readSignedExpGolomb() {
        int codeNum = readUnsignedExpGolomb();
        int sign = ((codeNum % 2) == 0) ? -1 : 1;
        return sign * ((codeNum + 1) / 2);
    }

    public void checkInvariants() {
        Assertions.check(
                byteOffset >= 0
                        && (byteOffset < limit || (byteOffset == limit && bitOffset == 0)));
    }

    public boolean isEscapeByte(int index) {
        return index >= 2 && index < limit && data[index] == 3 && data[index - 2] == 0 && data[index - 1] == 0;
    }
}
