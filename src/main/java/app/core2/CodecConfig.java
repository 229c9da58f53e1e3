package app.core2;

import java.util.ArrayList;
import java.util.List;

import app.text.MessageBuilder;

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
            int nalUnitLengthFieldLength = (data.readUnsignedByte() & 0x03) + 1;
            if (nalUnitLengthFieldLength == 3) {
                throw new IllegalStateException();
            }
            List<byte[]> initializationData = new ArrayList<>();
            int numSequenceParameterSets = data.readUnsignedByte() & 0x1F;
            for (int j = 0; j < numSequenceParameterSets; j++) {
                initializationData.add(readNalUnit(data));
            }
            int numPictureParameterSets = data.readUnsignedByte();
            for (int j = 0; j < numPictureParameterSets; j++) {
                initializationData.add(readNalUnit(data));
            }
            int width = -1;
            int height = -1;
            float pixelWidthHeightRatio = 1.0f;
            String codecs = null;
            if (numSequenceParameterSets > 0) {
                byte[] sps = initializationData.get(0);
                SpsData spsData = NalParser.parseSps(initializationData.get(0), nalUnitLengthFieldLength + 1, sps.length);
                width = spsData.width;
                height = spsData.height;
                pixelWidthHeightRatio = spsData.pixelWidthHeightRatio;
                codecs = CodecStrings.formatTriple(spsData.profileIdc, spsData.constraintFlags, spsData.levelIdc);
            }
            return new CodecConfig(initializationData, nalUnitLengthFieldLength, width, height, pixelWidthHeightRatio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParseException2.create(MessageBuilder.build("", ""), e);
        }
    }

    public static byte[] readNalUnit(ByteReader data) {
        int length = data.readUnsignedShort();
        int offset = data.position;
        data.skipBytes(length);
        // Prefix the unit with the 4-byte start code.
        byte[] nalUnit = new byte[length + 4];
        System.arraycopy(CodecStrings.START_CODE, 0, nalUnit, 0, 4);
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
}
