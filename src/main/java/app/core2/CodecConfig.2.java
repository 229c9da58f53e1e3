package app.core2;

import stringtable.StringDecoder;

public final class CodecConfig {
    public static final String[] profileNames = {"", StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
    public static final byte[] startCode = {0, 0, 0, 1};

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

    public static String formatTriple(int first, int second, int third) {
        return String.format(StringDecoder.decode("", ""), Integer.valueOf(first), Integer.valueOf(second), Integer.valueOf(third));
    }
}
