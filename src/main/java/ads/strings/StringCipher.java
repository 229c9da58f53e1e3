package ads.strings;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class StringCipher {
    public static String decrypt(String a, String b) {
        return a + b;
    }
}
