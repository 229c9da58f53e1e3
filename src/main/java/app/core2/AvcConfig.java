/*
 * Reads a codec configuration record made of arrays of length-prefixed parameter units, and turns
 * it into decoder setup data plus facts about the stream. A first pass over the arrays only adds
 * up the unit sizes. The reader is then rewound, and a second pass copies every unit into one
 * buffer, each behind the four-byte NalParser.startCode. While copying, the first unit of any
 * array of type 33 is decoded bit by bit as an H.265 sequence parameter set, which yields the
 * profile, tier, level and pixel aspect ratio. Reading past the end of the data is reported as a
 * malformed-container ParseException2.
 */
package app.core2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AvcConfig {
    /**
     * Empty when the record holds no units; otherwise a single buffer holding every unit, each
     * behind a start code.
     */
    public final List<byte[]> initData;
    /**
     * Size in bytes of the length prefix before each unit in the samples: the record's two low
     * bits plus one, so always 1 to 4.
     */
    public final int nalUnitLengthFieldLength;
    /**
     * Stays 1.0 unless a type-33 unit carries aspect-ratio information.
     */
    public final float pixelWidthHeightRatio;
    /**
     * Null when no array of type 33 is present.
     */
    public final String codecs;

    public static AvcConfig parse(ByteReader reader) throws ParseException2 {
        try {
            // Skips the fixed head of the record; the two low bits of the next byte give the
            // length size minus one.
            reader.skipBytes(21);
            int lengthSizeMinusOne = reader.readUnsignedByte() & 3;
            int arrayCount = reader.readUnsignedByte();
            // Saved so the second pass can reread the same arrays.
            int startPosition = reader.position;
            int csdLength = 0;
            // First pass: measure the total size of all units including start codes
            for (int arrayIndex = 0; arrayIndex < arrayCount; arrayIndex++) {
                // Skips the array's type byte, which only the second pass needs.
                reader.skipBytes(1);
                int unitCount = reader.readUnsignedShort();
                for (int unitIndex = 0; unitIndex < unitCount; unitIndex++) {
                    int unitLength = reader.readUnsignedShort();
                    // Each unit costs its length plus four bytes for the start code; for example,
                    // units of 24 and 40 bytes give 72.
                    csdLength += unitLength + 4;
                    reader.skipBytes(unitLength);
                }
            }
            reader.setPosition(startPosition);
            byte[] buffer = new byte[csdLength];
            String codecs = null;
            int bufferPosition = 0;
            float pixelRatio = 1.0f;
            // Second pass: copy the units and parse the first unit of type 33
            for (int arrayIndex = 0; arrayIndex < arrayCount; arrayIndex++) {
                // The six low bits of the array header are the unit type; the upper bits are
                // dropped.
                int unitType = reader.readUnsignedByte() & 63;
                int unitCount = reader.readUnsignedShort();
                for (int unitIndex = 0; unitIndex < unitCount; unitIndex++) {
                    int unitLength = reader.readUnsignedShort();
                    System.arraycopy(NalParser.startCode, 0, buffer, bufferPosition, 4);
                    bufferPosition += 4;
                    // The unit is copied before it is parsed, so the bit reader below works on the
                    // buffer and not on the reader's data.
                    System.arraycopy(reader.data, reader.position, buffer, bufferPosition, unitLength);
                    // Only the first unit of each type-33 array is parsed; if several such arrays
                    // appear, the last one parsed sets codecs and pixelRatio.
                    if (unitType == 33 && unitIndex == 0) {
                        // Starts two bytes into the unit, past its header, and ends at the unit's
                        // end.
                        ExpGolombBitReader bits = new ExpGolombBitReader(buffer, bufferPosition + 2, bufferPosition + unitLength);
                        bits.skipBits(4);
                        // This three-bit count sizes the sub-layer loops below.
                        int subLayerCount = bits.readBits(3);
                        bits.skipBit();
                        int profileSpace = bits.readBits(2);
                        boolean tierFlag = bits.readBit();
                        int profileIdc = bits.readBits(5);
                        int compatibilityFlags = 0;
                        // Collects 32 flags, with the first bit read landing in bit 0.
                        for (int bit = 0; bit < 32; bit++) {
                            if (bits.readBit()) {
                                compatibilityFlags |= 1 << bit;
                            }
                        }
                        int[] constraintBytes = new int[6];
                        for (int index = 0; index < 6; index++) {
                            constraintBytes[index] = bits.readBits(8);
                        }
                        int levelIdc = bits.readBits(8);
                        int bitsToSkip = 0;
                        // Each sub-layer has two presence flags: the first adds 89 bits to skip
                        // and the second adds 8. All of these bits are skipped at once after the
                        // flags.
                        for (int layer = 0; layer < subLayerCount; layer++) {
                            if (bits.readBit()) {
                                bitsToSkip += 89;
                            }
                            if (bits.readBit()) {
                                bitsToSkip += 8;
                            }
                        }
                        bits.skipBits(bitsToSkip);
                        // With at least one sub-layer, two bits are skipped for each of the 8 -
                        // subLayerCount remaining slots; for example, subLayerCount 2 skips 12
                        // bits.
                        if (subLayerCount > 0) {
                            int remaining = 8 - subLayerCount;
                            bits.skipBits(remaining + remaining);
                        }
                        bits.readUnsignedExpGolomb();
                        // A value of 3 here is followed by one extra flag bit.
                        if (bits.readUnsignedExpGolomb() == 3) {
                            bits.skipBit();
                        }
                        bits.readUnsignedExpGolomb();
                        bits.readUnsignedExpGolomb();
                        // A set flag is followed by four values, which are read and dropped.
                        if (bits.readBit()) {
                            bits.readUnsignedExpGolomb();
                            bits.readUnsignedExpGolomb();
                            bits.readUnsignedExpGolomb();
                            bits.readUnsignedExpGolomb();
                        }
                        bits.readUnsignedExpGolomb();
                        bits.readUnsignedExpGolomb();
                        // Kept to size each long-term entry that is skipped later.
                        int orderCountBits = bits.readUnsignedExpGolomb();
                        int layer;
                        // When the flag is clear, only one group of three values (the last
                        // sub-layer's) is read; when it is set, all subLayerCount + 1 groups are
                        // read.
                        if (true != bits.readBit()) {
                            layer = subLayerCount;
                        } else {
                            layer = 0;
                        }
                        for (; layer <= subLayerCount; layer++) {
                            bits.readUnsignedExpGolomb();
                            bits.readUnsignedExpGolomb();
                            bits.readUnsignedExpGolomb();
                        }
                        bits.readUnsignedExpGolomb();
                        bits.readUnsignedExpGolomb();
                        bits.readUnsignedExpGolomb();
                        bits.readUnsignedExpGolomb();
                        bits.readUnsignedExpGolomb();
                        bits.readUnsignedExpGolomb();
                        // Scaling lists are present only when both flags are set.
                        if (bits.readBit()) {
                            if (bits.readBit()) {
                                for (int sizeIndex = 0; sizeIndex < 4; sizeIndex++) {
                                    // For sizeIndex 3 the step is 3, so only matrices 0 and 3 are
                                    // read.
                                    for (int matrixIndex = 0; matrixIndex < 6; matrixIndex += sizeIndex == 3 ? 3 : 1) {
                                        // A clear flag means only one unsigned value follows for
                                        // this matrix.
                                        if (!bits.readBit()) {
                                            bits.readUnsignedExpGolomb();
                                        } else {
                                            // The coefficient count is 16 for sizeIndex 0 and
                                            // capped at 64 for the others: 1 << 6 is 64, and 1 <<
                                            // 8 is 256 but becomes 64.
                                            int min = Math.min(64, 1 << ((sizeIndex + sizeIndex) + 4));
                                            // The two largest sizes carry one extra signed value
                                            // before the coefficients.
                                            if (sizeIndex > 1) {
                                                bits.readSignedExpGolomb();
                                            }
                                            for (int coefficient = 0; coefficient < min; coefficient++) {
                                                bits.readSignedExpGolomb();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        bits.skipBits(2);
                        // When set, 8 bits, two values and one bit follow and are skipped.
                        if (bits.readBit()) {
                            bits.skipBits(8);
                            bits.readUnsignedExpGolomb();
                            bits.readUnsignedExpGolomb();
                            bits.skipBit();
                        }
                        // Every short-term set must be decoded fully, because a later set can be
                        // predicted from the one before it, and the bit position depends on each
                        // set's length.
                        int setCount = bits.readUnsignedExpGolomb();
                        int[] negativeDeltas = new int[0];
                        int[] positiveDeltas = new int[0];
                        // These are -1 only until set 0 is read. The prediction branch never runs
                        // for set 0, so they always hold real counts when that branch reads them.
                        int negativeCount = -1;
                        int positiveCount = -1;
                        for (int setIndex = 0; setIndex < setCount; setIndex++) {
                            // For set 0 the prediction flag is not read at all, because the &&
                            // stops at setIndex != 0.
                            if (setIndex != 0 && bits.readBit()) {
                                // Set predicted from the previous one
                                int previousCount = negativeCount + positiveCount;
                                int sign = bits.readBit() ? 1 : 0;
                                // A sign bit of 1 makes the delta negative. For example, sign 1
                                // with a coded 0 gives (0 + 1) * (1 - 2) = -1, and sign 0 with a
                                // coded 2 gives 3.
                                int delta = (bits.readUnsignedExpGolomb() + 1) * (1 - (sign + sign));
                                int flagCount = previousCount + 1;
                                // One use flag for each previous delta, plus one for the delta
                                // itself at index previousCount.
                                boolean[] used = new boolean[flagCount];
                                for (int index = 0; index <= previousCount; index++) {
                                    // A clear first bit is followed by a second bit that decides
                                    // the flag; a set first bit marks the entry as used outright.
                                    if (!bits.readBit()) {
                                        used[index] = bits.readBit();
                                    } else {
                                        used[index] = true;
                                    }
                                }
                                int[] newNegative = new int[flagCount];
                                int[] newPositive = new int[flagCount];
                                int newNegativeCount = 0;
                                // New negative deltas are built in three steps: shifted positives
                                // from last to first, then the delta alone, then shifted
                                // negatives. Flags for positive entries sit after the negatives,
                                // at negativeCount + index.
                                for (int index = positiveCount - 1; index >= 0; index--) {
                                    int value = positiveDeltas[index] + delta;
                                    if (value < 0 && used[negativeCount + index]) {
                                        newNegative[newNegativeCount] = value;
                                        newNegativeCount++;
                                    }
                                }
                                if (delta < 0 && used[previousCount]) {
                                    newNegative[newNegativeCount] = delta;
                                    newNegativeCount++;
                                }
                                for (int index = 0; index < negativeCount; index++) {
                                    int value = negativeDeltas[index] + delta;
                                    if (value < 0 && used[index]) {
                                        newNegative[newNegativeCount] = value;
                                        newNegativeCount++;
                                    }
                                }
                                int[] negativeCopy = Arrays.copyOf(newNegative, newNegativeCount);
                                int newPositiveCount = 0;
                                // Positive deltas mirror this. For example, previous negatives
                                // {-1, -3}, positives {2}, a delta of -1 and every flag set give
                                // negatives {-1, -2, -4} and positives {1}.
                                for (int index = negativeCount - 1; index >= 0; index--) {
                                    int value = negativeDeltas[index] + delta;
                                    if (value > 0 && used[index]) {
                                        newPositive[newPositiveCount] = value;
                                        newPositiveCount++;
                                    }
                                }
                                if (delta > 0 && used[previousCount]) {
                                    newPositive[newPositiveCount] = delta;
                                    newPositiveCount++;
                                }
                                for (int index = 0; index < positiveCount; index++) {
                                    int value = positiveDeltas[index] + delta;
                                    if (value > 0 && used[negativeCount + index]) {
                                        newPositive[newPositiveCount] = value;
                                        newPositiveCount++;
                                    }
                                }
                                // The arrays and counts are replaced only after both lists are
                                // built, because both loops still read the previous set.
                                positiveDeltas = Arrays.copyOf(newPositive, newPositiveCount);
                                negativeCount = newNegativeCount;
                                positiveCount = newPositiveCount;
                                negativeDeltas = negativeCopy;
                            } else {
                                // An explicit set gives two counts, then each delta as a gap from
                                // the one before, with one skipped bit after each.
                                negativeCount = bits.readUnsignedExpGolomb();
                                positiveCount = bits.readUnsignedExpGolomb();
                                negativeDeltas = new int[negativeCount];
                                for (int index = 0; index < negativeCount; index++) {
                                    // Negative deltas run downward: gaps coded 0 and then 1 give
                                    // -1 and then -3.
                                    negativeDeltas[index] = (index == 0 ? 0 : negativeDeltas[index - 1]) - (bits.readUnsignedExpGolomb() + 1);
                                    bits.skipBit();
                                }
                                positiveDeltas = new int[positiveCount];
                                for (int index = 0; index < positiveCount; index++) {
                                    // Positive deltas run upward the same way: coded 0 and then 1
                                    // give 1 and then 3.
                                    positiveDeltas[index] = (index == 0 ? 0 : positiveDeltas[index - 1]) + bits.readUnsignedExpGolomb() + 1;
                                    bits.skipBit();
                                }
                            }
                        }
                        // Long-term entries are skipped at orderCountBits + 5 bits each.
                        if (bits.readBit()) {
                            int longTermCount = bits.readUnsignedExpGolomb();
                            for (int index = 0; index < longTermCount; index++) {
                                bits.skipBits(orderCountBits + 5);
                            }
                        }
                        // After two skipped bits, a set bit opens the block that holds the aspect
                        // ratio.
                        bits.skipBits(2);
                        if (bits.readBit()) {
                            if (bits.readBit()) {
                                int ratioIndex = bits.readBits(8);
                                // Index 255 means the width and height follow as 16-bit values.
                                // For example, 4 and 3 give about 1.333, and a zero in either
                                // gives 1.0.
                                if (ratioIndex == 255) {
                                    int ratioWidth = bits.readBits(16);
                                    int ratioHeight = bits.readBits(16);
                                    if (ratioWidth != 0 && ratioHeight != 0) {
                                        pixelRatio = (float) ratioWidth / ratioHeight;
                                    } else {
                                        pixelRatio = 1.0f;
                                    }
                                } else if (ratioIndex < 17) {
                                    pixelRatio = NalParser.aspectRatios[ratioIndex];
                                } else {
                                    String message = StringTable.MessageBuilder.build("", "");
                                    Log2.error(StringTable.MessageBuilder.build("", ""), message + ratioIndex);
                                    pixelRatio = 1.0f;
                                }
                            } else {
                                pixelRatio = 1.0f;
                            }
                            // The remaining optional fields of the block are read only to move
                            // past them; their values are dropped.
                            if (bits.readBit()) {
                                bits.skipBit();
                            }
                            if (bits.readBit()) {
                                bits.skipBits(4);
                                if (bits.readBit()) {
                                    bits.skipBits(24);
                                }
                            }
                            if (bits.readBit()) {
                                bits.readUnsignedExpGolomb();
                                bits.readUnsignedExpGolomb();
                            }
                            bits.skipBit();
                            bits.readBit();
                        } else {
                            pixelRatio = 1.0f;
                        }
                        // Built once the unit is decoded, from the profile, tier, compatibility
                        // flags, constraint bytes and level read above.
                        codecs = CodecConfig.buildCodecString(profileSpace, tierFlag, profileIdc, compatibilityFlags, constraintBytes, levelIdc);
                    }
                    // Moves both the buffer and the reader past the unit after the copy.
                    bufferPosition += unitLength;
                    reader.skipBytes(unitLength);
                }
            }
            return new AvcConfig(csdLength == 0 ? Collections.emptyList() : Collections.singletonList(buffer), lengthSizeMinusOne + 1, pixelRatio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParseException2.createForMalformedContainer(StringTable.MessageBuilder.build("", ""), e);
        }
    }

    public AvcConfig(List<byte[]> con, int conl, float spc, String str) {
        this.initData = con;
        this.nalUnitLengthFieldLength = conl;
        this.pixelWidthHeightRatio = spc;
        this.codecs = str;
    }
}
