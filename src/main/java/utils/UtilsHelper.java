package utils;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class UtilsHelper {
    public static String procTransactStr(String a, String b) {
        return a + b;
    }
}
