/*
 * Parses a codec configuration record from a ByteReader: after skipping four bytes it reads the
 * NAL length-field size, then the sequence and picture parameter sets, each copied out behind a
 * four-byte start code. When at least one sequence set exists, the first is parsed for picture
 * size, pixel ratio and a three-number codec string; otherwise width and height stay -1, the ratio
 * 1.0 and codecs null. Reading past the end of the data surfaces as a ParseException2.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

import app.text.MessageBuilder;

import stringtable.StringDecoder;

public final class CodecConfig {
    public final List<byte[]> initializationData;
    public final int nalUnitLengthFieldLength;
    public final String codecs;
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;

    public static CodecConfig parse(ByteReader data) throws ParseException2 {
        try {
            data.skipBytes(4);
            // Low two bits plus one, so the size is 1 to 4; a byte of 0xFF gives 3 + 1 = 4.
            int nalUnitLengthFieldLength = (data.readUnsignedByte() & 0x03) + 1;
            // A length-field size of 3 is rejected outright.
            if (nalUnitLengthFieldLength == 3) {
                throw new IllegalStateException();
            }
            List<byte[]> initializationData = new ArrayList<>();
            // Only the low five bits hold the count; a byte of 0xE1 gives 1 sequence set.
            int numSequenceParameterSets = data.readUnsignedByte() & 0x1F;
            for (int j = 0; j < numSequenceParameterSets; j++) {
                initializationData.add(readNalUnit(data));
            }
            // Unlike the sequence count, the full byte is the picture set count.
            int numPictureParameterSets = data.readUnsignedByte();
            for (int j = 0; j < numPictureParameterSets; j++) {
                initializationData.add(readNalUnit(data));
            }
            int width = -1;
            int height = -1;
            float pixelWidthHeightRatio = 1.0f;
            String codecs = null;
            // Without a sequence set the -1 and null defaults above are kept.
            if (numSequenceParameterSets > 0) {
                byte[] sps = initializationData.get(0);
                SpsData spsData = NalParser.parseSps(initializationData.get(0), nalUnitLengthFieldLength + 1, sps.length);
                width = spsData.width;
                height = spsData.height;
                pixelWidthHeightRatio = spsData.pixelWidthHeightRatio;
                codecs = formatTriple(spsData.profileIdc, spsData.constraintFlags, spsData.levelIdc);
            }
            return new CodecConfig(initializationData, nalUnitLengthFieldLength, width, height, pixelWidthHeightRatio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParseException2.create(MessageBuilder.build("", ""), e);
        }
    }

    /**
     * Reads a 16-bit length, advances the reader past that many bytes and returns them behind the
     * start code; a length of 10 gives a 14-byte array.
     */
    public static byte[] readNalUnit(ByteReader data) {
        int length = data.readUnsignedShort();
        int offset = data.position;
        data.skipBytes(length);
        // Prefix the unit with the 4-byte start code.
        byte[] nalUnit = new byte[length + 4];
        System.arraycopy(startCode, 0, nalUnit, 0, 4);
        System.arraycopy(data.data, offset, nalUnit, 4, length);
        return nalUnit;
    }

    public CodecConfig(List<byte[]> initializationData, int nalUnitLengthFieldLength, int width, int height,
                       float pixelWidthHeightRatio, String codecs) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
    }

    /**
     * Indexed by profileIndex in buildCodecString, so valid indexes are 0 to 3; entry 0 is the
     * empty string.
     */
    public static final String[] profileNames = {"", StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
    public static final byte[] startCode = {0, 0, 0, 1};

    /**
     * Formats profile name, the two flag values, the tier letter (H for high tier, L otherwise)
     * and the level, then appends constraint values; constraints is read from index 5 downward, so
     * it needs at least six entries.
     */
    public static String buildCodecString(int profileIndex, boolean highTier, int profileFlags, int levelFlags, int[] constraints, int level) {
        StringBuilder builder = new StringBuilder(MediaUtil.format(StringDecoder.decode("", ""), profileNames[profileIndex], Integer.valueOf(profileFlags), Integer.valueOf(levelFlags), Character.valueOf(highTier ? 'H' : 'L'), Integer.valueOf(level)));
        // Trailing zero entries are not written.
        int count = 6;
        while (true) {
            if (count <= 0) {
                break;
            } else if (constraints[count - 1] != 0) {
                break;
            } else {
                count--;
            }
        }
        for (int index = 0; index < count; index++) {
            builder.append(String.format(StringDecoder.decode("", ""), Integer.valueOf(constraints[index])));
        }
        return builder.toString();
    }

    /**
     * Formats three ints with one fixed pattern; parse uses it for the sequence set's profile,
     * constraint flags and level.
     */
    public static String formatTriple(int first, int second, int third) {
        return String.format(StringDecoder.decode("", ""), Integer.valueOf(first), Integer.valueOf(second), Integer.valueOf(third));
    }
}
