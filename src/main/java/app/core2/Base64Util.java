/*
 * Converts between byte arrays and Base64 text using Android's Base64 codec. A flag chooses
 * between unwrapped standard Base64 and unpadded, unwrapped URL-safe Base64.
 */
package app.core2;

import android.util.Base64;

public final class Base64Util {

    public static byte[] decodeBase64(String encoded, boolean urlSafe)
            throws IllegalArgumentException {

        byte[] decoded = Base64.decode(
                encoded,
                urlSafe ? (Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE)
                        : Base64.NO_WRAP
        );

        // A non-empty string that decodes to zero bytes is rejected here, while an empty string
        // returns an empty array.
        if (decoded.length == 0 && encoded.length() > 0) {
            throw new IllegalArgumentException(
                    stringtable.MessageBuilder.build("", "") + encoded
            );
        }

        return decoded;
    }

    public static String encodeBase64(byte[] data, boolean urlSafe) {
        return Base64.encodeToString(
                data,
                urlSafe ? (Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE)
                        : Base64.NO_WRAP
        );
    }
}
