package app.core2;

/** Four-character codes of the media containers (box and chunk types) as ints. */
public final class KeyUtil {

    private KeyUtil() {
    }

    /** Packs up to four characters into an int, the first in the highest byte. */
    public static int keyOf(String code) {
        if (code.length() > 4) {
            throw new IllegalArgumentException(code);
        }
        int key = 0;
        for (int i = 0; i < code.length(); i++) {
            key = (key << 8) | code.charAt(i);
        }
        return key;
    }
}
