package ic;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class a_2 {
    public static String a(String a, String b) {
        return a + b;
    }
}
