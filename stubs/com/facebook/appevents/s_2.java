// Stand-in for com.facebook.appevents.s_2, a class under the Facebook SDK's minified names that three callers share:
// app.measurement's ConfigRegistry reads a Play services measurement flag provider (Phenotype) from it, and the
// keyset primitives (app.core2.AeadWrapper) read the output prefix of keys that add none, and TaskSwitcher takes d as
// the response converter of a script-engine request, which hands the JSON answer on as it is. The flag service is
// absent here: the value is unavailable, so the entry's DeferredValue keeps its default.
package com.facebook.appevents;

import app.core2.JsonParser;
import app.measurement.ValueSupplier2;

import org.json.JSONObject;

public final class s_2 implements ValueSupplier2, JsonParser {
    /** The output prefix of a key that adds none: empty. */
    public static final byte[] e = new byte[0];

    public static final s_2 j = new s_2();

    /** The response converter of a script-engine request. */
    public static final s_2 d = new s_2();

    private s_2() {
    }

    @Override
    public Object get2() {
        throw new IllegalStateException("flag service unavailable");
    }

    @Override
    public Object parse(JSONObject jsonObject) {
        return jsonObject;
    }
}
