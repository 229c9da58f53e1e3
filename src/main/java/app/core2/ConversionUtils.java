/*
 * Small static helpers: hex text to bytes, pixels to density-independent units, and a
 * null-or-empty string test.
 */
package app.core2;

import android.util.DisplayMetrics;

import app.strings.StringTable;

public final class ConversionUtils {
    public static final char[] characters = StringTable.decode("", "").toCharArray();

    public static byte[] hexToBytes(String hex) {
        int length = hex.length();
        if (length % 2 == 0) {
            byte[] bytes = new byte[length / 2];
            for (int i = 0; i < length; i += 2) {
                // The even-index char is the high nibble and the next one the low nibble, so "1f"
                // gives (1 << 4) + 15 = 31; an empty string yields an empty array.
                bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i + 1), 16) + (Character.digit(hex.charAt(i), 16) << 4)) & 255);
            }
            return bytes;
        }
        throw new IllegalArgumentException(StringTable.decode("", ""));
    }

    public static long pxToDp(double value, DisplayMetrics displayMetrics) {
        // Math.round rounds half up: 300 px at density 2.0 gives 150, and 5 px at density 2.0
        // gives 3.
        return Math.round(value / displayMetrics.density);
    }

    public static boolean isNullOrEmpty(String str) {
        if (str == null || str.isEmpty()) {
            return true;
        }
        return false;
    }
}
