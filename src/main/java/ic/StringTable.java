package ic;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class StringTable {
    public static String decode(String a, String b) {
        return a + b;
    }

    public static String lookup(String a, String b) {
        return a + b;
    }
}
