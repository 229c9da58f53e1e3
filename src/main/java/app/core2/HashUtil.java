package app.core2;

/** The four-character codes of {@link KeyUtil}, under the name the atom parsers call. */
public final class HashUtil {

    private HashUtil() {
    }

    public static int hash(String code) {
        return KeyUtil.keyOf(code);
    }
}
