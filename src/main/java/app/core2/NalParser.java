/*
 * Low-level helpers for H.264 bitstreams. They scan for 00 00 01 start-code prefixes across buffer
 * boundaries, strip emulation-prevention bytes in place, and read NAL payload fields with an
 * Exp-Golomb bit reader. findStartCode carries a three-flag array between calls, so a prefix split
 * over two buffers is still found. removeEmulationPrevention shares one growable position buffer,
 * guarded by a lock, across all callers. parseSps walks the sequence parameter set to get the
 * cropped frame size and pixel aspect ratio.
 */
package app.core2;

import java.util.Arrays;

public final class NalParser {
    public static final byte[] startCode = {0, 0, 0, 1};
    /**
     * Pixel aspect ratios indexed by aspect_ratio_idc as in the H.264 table; index 2, for example,
     * is 12/11 = 1.0909, and index 0 reads as 1.0.
     */
    public static final float[] aspectRatios = {1.0f, 1.0f, 1.0909091f, 0.90909094f, 1.4545455f, 1.2121212f, 2.1818182f, 1.8181819f, 2.909091f, 2.4242425f, 1.6363636f, 1.3636364f, 1.939394f, 1.6161616f, 1.3333334f, 1.5f, 2.0f};
    public static final Object lock = new Object();
    /**
     * Scratch buffer for match positions, shared by every removeEmulationPrevention call under
     * lock. It doubles when full and keeps its grown size.
     */
    public static int[] emulationPositions = new int[10];

    /**
     * Returns the index of the first 00 00 01 in data[startIndex, endIndex), or endIndex if there
     * is none. Flag [0] means the previous buffer ended 00 00 01, [1] that it ended 00 00, and [2]
     * that it ended 00. So the result can be up to 3 before startIndex, pointing into the previous
     * buffer.
     */
    public static int findStartCode(byte[] data, int startIndex, int endIndex, boolean[] prefixFlags) {
        int length = endIndex - startIndex;
        Assertions.checkArgument(length >= 0);
        if (length == 0) {
            return endIndex;
        }
        if (prefixFlags[0]) {
            resetFlags(prefixFlags);
            return startIndex - 3;
        }
        if (length > 1 && prefixFlags[1] && data[startIndex] == 1) {
            resetFlags(prefixFlags);
            return startIndex - 2;
        }
        if (length > 2 && prefixFlags[2] && data[startIndex] == 0 && data[startIndex + 1] == 1) {
            resetFlags(prefixFlags);
            return startIndex - 1;
        }
        int limit = endIndex - 1;
        int i = startIndex + 2;
        while (i < limit) {
            byte b = data[i];
            // A byte that is neither 0 nor 1 cannot be part of any 00 00 01, so the windows ending
            // at i, i+1 and i+2 are all skipped with one jump of 3.
            if ((b & 254) != 0) {
                i += 3;
            } else {
                int prefixStart = i - 2;
                if (data[prefixStart] == 0 && data[i - 1] == 0 && b == 1) {
                    resetFlags(prefixFlags);
                    return prefixStart;
                }
                // a prefix may still start at the next position
                i = prefixStart + 3;
            }
        }
        // With no prefix found, the flags record how the buffer's tail could begin one; short
        // buffers combine the old flags with the new bytes, e.g. with length 1, old [1] set and a
        // final 01, [0] becomes true. A prefix whose 01 is the last byte is not returned here but
        // through [0] on the next call. Order matters: [0] reads the old [1] and [2], and [1]
        // reads the old [2].
        prefixFlags[0] = length > 2 ? data[endIndex + (-3)] == 0 && data[endIndex + (-2)] == 0 && data[limit] == 1 : length == 2 ? prefixFlags[2] && data[endIndex + (-2)] == 0 && data[limit] == 1 : prefixFlags[1] && data[limit] == 1;
        prefixFlags[1] = length > 1 ? data[endIndex + (-2)] == 0 && data[limit] == 0 : prefixFlags[2] && data[limit] == 0;
        prefixFlags[2] = data[limit] == 0;
        return endIndex;
    }

    /**
     * Cleared on every match so stale tail state cannot yield a second, false match at the start
     * of the next buffer.
     */
    public static void resetFlags(boolean[] prefixFlags) {
        prefixFlags[0] = false;
        prefixFlags[1] = false;
        prefixFlags[2] = false;
    }

    /**
     * Drops each 03 that follows 00 00 in data[0, length), in place, and returns the new length.
     * The first pass records where each 00 00 03 starts; the second copies the gaps down, writes
     * the two zeros and omits the 03. Example: 00 00 03 01 with length 4 records 0, becomes 00 00
     * 01 and returns 3.
     */
    public static int removeEmulationPrevention(byte[] data, int length) {
        int newLength;
        synchronized (lock) {
            int count = 0;
            int index = 0;
            while (index < length) {
                while (true) {
                    // Stopping at length - 2 keeps index + 2 in range, and setting index to length
                    // also ends the outer loop.
                    if (index >= length - 2) {
                        index = length;
                        break;
                    }
                    if (data[index] == 0 && data[index + 1] == 0 && data[index + 2] == 3) {
                        break;
                    }
                    index++;
                }
                if (index < length) {
                    if (emulationPositions.length <= count) {
                        emulationPositions = Arrays.copyOf(emulationPositions, emulationPositions.length * 2);
                    }
                    emulationPositions[count] = index;
                    // Jumping past the whole triple means 00 00 03 00 00 03 yields positions 0 and
                    // 3.
                    index += 3;
                    count++;
                }
            }
            newLength = length - count;
            int position = 0;
            int index2 = 0;
            for (int j = 0; j < count; j++) {
                int chunkLength = emulationPositions[j] - position;
                System.arraycopy(data, position, data, index2, chunkLength);
                int index3 = index2 + chunkLength;
                int index4 = index3 + 1;
                data[index3] = 0;
                index2 = index4 + 1;
                data[index4] = 0;
                position += chunkLength + 3;
            }
            // Moves the tail after the last triple; newLength - index2 bytes are left to copy.
            System.arraycopy(data, position, data, index2, newLength - index2);
        }
        return newLength;
    }

    /**
     * Reads two Exp-Golomb values and two bits starting after the 4-byte start code; only the
     * first value goes into the BitFlags.
     */
    public static BitFlags parseProfile(byte[] data, int nalLimit) {
        ExpGolombBitReader reader = new ExpGolombBitReader(data, startCode.length, nalLimit);
        int profileId = reader.readUnsignedExpGolomb();
        reader.readUnsignedExpGolomb();
        reader.skipBit();
        reader.readBit();
        return new BitFlags(profileId);
    }

    /**
     * Reads fields in bitstream order from data[nalOffset, nalLimit). Every read, even a discarded
     * one, is needed to keep the reader aligned for the fields after it.
     */
    public static SpsData parseSps(byte[] data, int nalOffset, int nalLimit) {
        int picWidthInMbs;
        int picHeightInMapUnits;
        float pixelWidthHeightRatio = 1.0f;
        ExpGolombBitReader reader = new ExpGolombBitReader(data, nalOffset, nalLimit);
        int profileIdc = reader.readBits(8);
        int constraintsFlagsAndReservedZero2Bits = reader.readBits(8);
        int levelIdc = reader.readBits(8);
        int seqParameterSetId = reader.readUnsignedExpGolomb();
        int chromaFormatIdc = 1;
        // Only these profile values carry chroma format, bit depths and scaling lists; for any
        // other profile the chroma format stays 1.
        if (profileIdc == 100 || profileIdc == 110 || profileIdc == 122 || profileIdc == 244 || profileIdc == 44 || profileIdc == 83 || profileIdc == 86 || profileIdc == 118 || profileIdc == 128 || profileIdc == 138) {
            chromaFormatIdc = reader.readUnsignedExpGolomb();
            if (chromaFormatIdc == 3) {
                reader.readBit();
            }
            reader.readUnsignedExpGolomb();
            reader.readUnsignedExpGolomb();
            reader.skipBit();
            if (reader.readBit()) {
                // There are 8 lists, or 12 with chroma format 3. The first 6 have 16 entries and
                // the rest 64. Values are parsed only to skip them: each delta is applied modulo
                // 256, and a zero next value stops further reads for that list.
                int limit = chromaFormatIdc != 3 ? 8 : 12;
                for (int i = 0; i < limit; i++) {
                    if (reader.readBit()) {
                        int size = i < 6 ? 16 : 64;
                        int lastScale = 8;
                        int nextScale = 8;
                        for (int j = 0; j < size; j++) {
                            if (nextScale != 0) {
                                nextScale = ((reader.readSignedExpGolomb() + lastScale) + 256) % 256;
                            }
                            lastScale = nextScale == 0 ? lastScale : nextScale;
                        }
                    }
                }
            }
        }
        reader.readUnsignedExpGolomb();
        int picOrderCntType = reader.readUnsignedExpGolomb();
        // Picture order count types 0 and 1 have extra fields to skip; type 1 reads its cycle
        // length first, then one value per entry.
        if (picOrderCntType == 0) {
            reader.readUnsignedExpGolomb();
        } else if (picOrderCntType == 1) {
            reader.readBit();
            reader.readSignedExpGolomb();
            reader.readSignedExpGolomb();
            long numRefFramesInCycle = reader.readUnsignedExpGolomb();
            for (int n = 0; n < numRefFramesInCycle; n++) {
                reader.readUnsignedExpGolomb();
            }
        }
        reader.readUnsignedExpGolomb();
        reader.skipBit();
        int picWidthInMbs2 = reader.readUnsignedExpGolomb() + 1;
        int picHeightInMapUnits2 = reader.readUnsignedExpGolomb();
        boolean frameMbsOnlyFlag = reader.readBit();
        // Height in map units is doubled when field coding is possible (flag false). A read value
        // of 33 then gives 2 * 34 = 68 macroblocks, which is 1088 pixels.
        int frameHeightInMbs = (2 - (frameMbsOnlyFlag ? 1 : 0)) * (picHeightInMapUnits2 + 1);
        if (frameMbsOnlyFlag) {
            picWidthInMbs = picWidthInMbs2;
            picHeightInMapUnits = frameHeightInMbs;
        } else {
            reader.skipBit();
            picWidthInMbs = picWidthInMbs2;
            picHeightInMapUnits = frameHeightInMbs;
        }
        reader.skipBit();
        // Sizes start as macroblock counts times 16, before cropping.
        int frameWidth = picWidthInMbs * 16;
        int frameHeight = picHeightInMapUnits * 16;
        if (reader.readBit()) {
            int frameCropLeftOffset = reader.readUnsignedExpGolomb();
            int frameCropRightOffset = reader.readUnsignedExpGolomb();
            int frameCropTopOffset = reader.readUnsignedExpGolomb();
            int frameCropBottomOffset = reader.readUnsignedExpGolomb();
            int cropUnitX = 1;
            // Crop offsets are in chroma units. Horizontal is 2 unless the format is 3, or 1 when
            // the format is 0. Vertical is doubled for field coding and again for format 1.
            // Example: 1088 rows, format 1, frame-only, bottom offset 4 gives 1088 - 4 * 2 = 1080.
            int cropUnitY = 2 - (frameMbsOnlyFlag ? 1 : 0);
            if (chromaFormatIdc != 0) {
                cropUnitX = chromaFormatIdc == 3 ? 1 : 2;
                cropUnitY *= chromaFormatIdc == 1 ? 2 : 1;
            }
            frameWidth -= (frameCropLeftOffset + frameCropRightOffset) * cropUnitX;
            frameHeight -= (frameCropTopOffset + frameCropBottomOffset) * cropUnitY;
        }
        // Because of the short circuit, the second flag bit is read only when the first is set;
        // the ratio is parsed only when both are true.
        if (reader.readBit() && reader.readBit()) {
            int aspectRatioIdc = reader.readBits(8);
            // Value 255 is followed by an explicit width and height, and a zero in either keeps
            // the 1.0 default. Other in-range values use the table; out-of-range values are logged
            // and also keep 1.0.
            if (aspectRatioIdc == 255) {
                int sarWidth = reader.readBits(16);
                int sarHeight = reader.readBits(16);
                if (sarWidth != 0 && sarHeight != 0) {
                    pixelWidthHeightRatio = ((float) sarWidth) / ((float) sarHeight);
                }
            } else if (aspectRatioIdc < aspectRatios.length) {
                pixelWidthHeightRatio = aspectRatios[aspectRatioIdc];
            } else {
                StringBuilder builder = new StringBuilder();
                Log2.error(com.applovin.exoplayer2.e.g.s_2.c("", "", builder, aspectRatioIdc, "", ""), builder.toString());
            }
        }
        return new SpsData(profileIdc, constraintsFlagsAndReservedZero2Bits, levelIdc, seqParameterSetId, frameWidth, frameHeight, pixelWidthHeightRatio);
    }
}
