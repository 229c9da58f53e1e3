/*
 * Joins words with single spaces and cuts the text at maxChars. It then hashes the text with MD5
 * and returns the 16-byte hash as Base64 with no line breaks.
 */
package app.core2;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/** A short fingerprint of a page's words: the MD5 of the first maxChars characters of them, joined by spaces. */
public final class TextDigest {
    public final int maxChars;

    public TextDigest(int maxChars) {
        this.maxChars = maxChars;
    }

    public final String compute(ArrayList words) {
        StringBuilder text = new StringBuilder();
        // Each element is cast to String. For example, with maxChars 8 and words ab, cdef, gh, the
        // text grows to "ab cdef gh" (10 characters) and is cut to "ab cdef " (8 characters). An
        // empty list hashes empty text.
        for (Object word : words) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append((String) word);
            if (text.length() >= maxChars) {
                text.setLength(maxChars);
                break;
            }
        }
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            // Returned only when the platform offers no MD5.
            return "";
        }
    }
}
