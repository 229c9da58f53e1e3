package com.bytedance.sdk.component.util.hash;

/**
 * What loaded bytes are: an image the platform decodes (by its leading bytes), and whether they may be cached.
 */
public class ByteArrayUtils {

    public static boolean isBitmap(byte[] data) {
        if (data == null || data.length < 4) {
            return false;
        }
        int b0 = data[0] & 0xff;
        int b1 = data[1] & 0xff;
        int b2 = data[2] & 0xff;
        int b3 = data[3] & 0xff;
        boolean jpeg = b0 == 0xff && b1 == 0xd8;
        boolean png = b0 == 0x89 && b1 == 'P' && b2 == 'N' && b3 == 'G';
        boolean gif = b0 == 'G' && b1 == 'I' && b2 == 'F';
        boolean bmp = b0 == 'B' && b1 == 'M';
        boolean webp = data.length >= 12 && b0 == 'R' && b1 == 'I' && b2 == 'F' && b3 == 'F'
                && data[8] == 'W' && data[9] == 'E' && data[10] == 'B' && data[11] == 'P';
        return jpeg || png || gif || bmp || webp;
    }

    /** Empty bytes are not worth keeping. */
    public static boolean isCacheable(byte[] data) {
        return data != null && data.length > 0;
    }
}
