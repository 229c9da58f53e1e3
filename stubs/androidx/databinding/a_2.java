// Stand-in for androidx.databinding.a, a class under AndroidX Data Binding's minified names that app.measurement's
// ConfigRegistry reads one of Play services' measurement flag providers (Phenotype) from. The flag service is
// absent here: the value is unavailable, so the entry's DeferredValue keeps its default.
package androidx.databinding;

import app.measurement.ValueSupplier2;

public final class a_2 implements ValueSupplier2 {
    public static final a_2 e = new a_2();

    private a_2() {
    }

    @Override
    public Object get2() {
        throw new IllegalStateException("flag service unavailable");
    }
}
