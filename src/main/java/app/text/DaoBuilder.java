package app.text;

// The hidden-string helper: returns its arguments joined, as the calls need.
public final class DaoBuilder {
    public static String LogSql(String a, String b) {
        return a + b;
    }
}
