package androidx.activity;

/** Outlined step. */
public final class n_2 {
    private n_2() {
    }

    /** Null-safe equality. */
    public static boolean e(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
