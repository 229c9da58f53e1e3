// Stand-in for com.facebook.appevents.n_2, a class under the Facebook SDK's minified names that app.measurement's
// ConfigRegistry reads one of Play services' measurement flag providers (Phenotype) from. The flag service is
// absent here: the value is unavailable, so the entry's DeferredValue keeps its default.
package com.facebook.appevents;

import app.measurement.ValueSupplier2;

public final class n_2 implements ValueSupplier2 {
    public static final n_2 f = new n_2();

    private n_2() {
    }

    @Override
    public Object get2() {
        throw new IllegalStateException("flag service unavailable");
    }
}
