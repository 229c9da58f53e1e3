// Stand-in for com.facebook.appevents.s_2, a class under the Facebook SDK's minified names that two callers share:
// app.measurement's ConfigRegistry reads a Play services measurement flag provider (Phenotype) from it, and the
// keyset primitives (app.core2.AeadWrapper) read the output prefix of keys that add none. The flag service is
// absent here: the value is unavailable, so the entry's DeferredValue keeps its default.
package com.facebook.appevents;

import app.measurement.ValueSupplier2;

public final class s_2 implements ValueSupplier2 {
    /** The output prefix of a key that adds none: empty. */
    public static final byte[] e = new byte[0];

    public static final s_2 j = new s_2();

    private s_2() {
    }

    @Override
    public Object get2() {
        throw new IllegalStateException("flag service unavailable");
    }
}
