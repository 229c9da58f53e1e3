/*
 * Checks cipher sizes before a cipher is built: a key length must be 16 or 32 bytes, and the
 * second check accepts only zero. Each failure throws a checked security exception with a
 * formatted message. Two case-insensitive regular expressions are compiled when the class loads.
 */
package app.core2;

import app.strings.StringDecoder;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.regex.Pattern;

public final class AesKeyChecks {
    static {
        Object[] objArr = new Object[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
        int i = 2;
        // Flag 2 is Pattern.CASE_INSENSITIVE, and the same value is reused for the second pattern;
        // a malformed format string or pattern would make class initialization fail.
        Pattern.compile(String.format(StringDecoder.decode("", ""), objArr), 2);
        objArr = new Object[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
        Pattern.compile(String.format(StringDecoder.decode("", ""), objArr), i);
    }

    public static void checkKeySize(int newKeySize) throws InvalidAlgorithmParameterException {
        // Sizes are taken in bytes but reported in bits, so a 24-byte key is rejected with 192 in
        // the message.
        if (newKeySize != 16 && newKeySize != 32) {
            throw new InvalidAlgorithmParameterException(String.format(StringDecoder.decode("", ""), new Object[]{Integer.valueOf(newKeySize * 8)}));
        }
    }

    public static void requireZero(int ivLength) throws GeneralSecurityException {
        // Together the two tests reject every nonzero value, negative or positive, and the message
        // is given both the value and 0.
        if (ivLength < 0 || ivLength > 0) {
            String message = String.format(StringDecoder.decode("", ""), new Object[]{Integer.valueOf(ivLength), 0});
            throw new GeneralSecurityException(message);
        }
    }
}
