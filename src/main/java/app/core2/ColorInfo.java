/*
 * Holds color space, range, transfer and optional HDR static metadata bytes, with value equality
 * and a lazily cached hash. The two static helpers translate incoming integer codes into this
 * class's own code set and return -1 for any code they do not recognise.
 */
package app.core2;

import java.util.Arrays;

import org.checkerframework.dataflow.qual.Pure;

public final class ColorInfo {

    public final int colorSpace;

    public final int colorRange;

    public final int colorTransfer;

    public final byte[] hdrStaticInfo;

    /**
     * Zero means the hash has not been computed yet, so a hash that really works out to 0 is
     * simply recomputed on each call; the result stays the same.
     */
    public int cachedHash;

    public ColorInfo(
            int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    @Pure
    public static int mapColorPrimaries(int colorPrimaries) {
        switch (colorPrimaries) {
            case 9:
                return 6;

            case 1:
                return 1;

            case 4:
            case 5:
            case 6:
            case 7:
                return 2;

            default:
                return -1;
        }
    }

    @Pure
    public static int mapColorTransfer(int colorTransfer) {
        switch (colorTransfer) {
            case 16:
                return 6;
            case 18:
                return 7;
            case 1:
            case 6:
            case 7:
                return 3;
            default:
                return -1;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required rather than instanceof, and null or foreign objects are
        // unequal.
        if (obj == null || ColorInfo.class != obj.getClass()) {
            return false;
        }
        ColorInfo other = (ColorInfo) obj;
        // Arrays.equals compares the HDR bytes by content and treats two null arrays as equal,
        // which matches Arrays.hashCode giving 0 for null below.
        return this.colorSpace == other.colorSpace
                && this.colorRange == other.colorRange
                && this.colorTransfer == other.colorTransfer
                && Arrays.equals(this.hdrStaticInfo, other.hdrStaticInfo);
    }

    @Override
    public final int hashCode() {
        if (cachedHash == 0) {
            // Each field is folded in as 31 times the running value plus the field, starting from
            // 17, so the field order affects the result.
            int result = 17;
            result =
                    31 * result
                            + this.colorSpace;
            result =
                    31 * result
                            + this.colorRange;
            result =
                    31 * result
                            + this.colorTransfer;
            result =
                    31
                            * result
                            + Arrays.hashCode(hdrStaticInfo);
            cachedHash = result;
        }
        return cachedHash;
    }

    @Override
    public final String toString() {
        int colorSpace = this.colorSpace;
        int colorRange = this.colorRange;
        int colorTransfer = this.colorTransfer;
        // Only the presence of HDR metadata is reported, not its bytes.
        boolean hasHdrStaticInfo = this.hdrStaticInfo != null;
        StringBuilder builder = new StringBuilder();
        com.applovin.exoplayer2.e.g.o_2.b("", "", builder, colorSpace, "",
                "", colorRange, "", "", colorTransfer);
        return builder.append(StringTable.MessageBuilder.build("", "")).append(hasHdrStaticInfo)
                .append(StringTable.MessageBuilder.build("", "")).toString();
    }
}
