// Stand-in for androidx.appcompat.widget.o, an outlined helper under the AndroidX AppCompat package's minified
// names: runs a settings lookup and hands back its result.
package androidx.appcompat.widget;

import app.measurement.ValueSupplier2;

import app.expr.Supplier2;

public final class o_2 implements ValueSupplier2 {
    /** A measurement flag provider for ConfigRegistry; the flag service is absent, so its entry keeps its default. */
    public static final o_2 c = new o_2();

    private o_2() {
    }

    public static Object i(Supplier2 lookup) {
        return lookup.get();
    }

    @Override
    public Object get2() {
        throw new IllegalStateException("flag service unavailable");
    }
}
