package androidx.activity;

import app.measurement.ValueSupplier2;

/** Outlined step. */
public final class n_2 implements ValueSupplier2 {
    /** A measurement flag provider for ConfigRegistry; the flag service is absent, so its entry keeps its default. */
    public static final n_2 d = new n_2();

    private n_2() {
    }

    /** Null-safe equality. */
    public static boolean e(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    @Override
    public Object get2() {
        throw new IllegalStateException("flag service unavailable");
    }
}
