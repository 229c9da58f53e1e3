// Stand-in for com.facebook.appevents.p_2, a class under the Facebook SDK's minified names that app.measurement's
// ConfigRegistry reads one of Play services' measurement flag providers (Phenotype) from. The flag service is
// absent here: the value is unavailable, so the entry's DeferredValue keeps its default.
package com.facebook.appevents;

import app.measurement.ValueSupplier2;

public final class p_2 implements ValueSupplier2 {
    public static final p_2 e = new p_2();

    private p_2() {
    }

    @Override
    public Object get2() {
        throw new IllegalStateException("flag service unavailable");
    }
}
