package app.core2;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A short fingerprint of a page's linked words: the words in reading order (top to bottom, then left to right),
 * a new line wherever a word starts below the one before, at most maxLines lines and maxBytes bytes of that text,
 * hashed with MD5. flag is the caller's mode, which this digest does not vary on.
 */
public final class SpanDigest {
    public final int maxLines;
    public final int maxBytes;
    public final int flag;

    public SpanDigest(int maxLines, int maxBytes, int flag) {
        this.maxLines = maxLines;
        this.maxBytes = maxBytes;
        this.flag = flag;
    }

    public final String compute(ArrayList words, ArrayList spans) {
        ArrayList<BoundsRect> ordered = new ArrayList<>();
        for (Object span : spans) {
            ordered.add((BoundsRect) span);
        }
        Collections.sort(ordered, (a, b) -> a.top != b.top ? Float.compare(a.top, b.top) : Float.compare(a.left, b.left));
        StringBuilder text = new StringBuilder();
        int lines = 1;
        float lineTop = ordered.isEmpty() ? 0 : ordered.get(0).top;
        for (BoundsRect span : ordered) {
            if (span.flags < 0 || span.flags >= words.size()) {
                continue;
            }
            if (span.top > lineTop) {
                if (++lines > this.maxLines) {
                    break;
                }
                lineTop = span.top;
                text.append('\n');
            } else if (text.length() > 0) {
                text.append(' ');
            }
            text.append((String) words.get(span.flags));
        }
        byte[] bytes = text.toString().getBytes(StandardCharsets.UTF_8);
        int length = Math.min(bytes.length, Math.max(this.maxBytes, 0));
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(bytes, 0, length);
            return Base64.encodeToString(md5.digest(), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
