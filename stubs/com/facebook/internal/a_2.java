// Stand-in for com.facebook.internal.a, the Facebook SDK's attribution identifiers under its minified name: the
// attribution service is absent, so a device has none.
package com.facebook.internal;

import android.content.Context;

public final class a_2 {
    public static final Lookup h = new Lookup();

    /** Whether ad tracking is limited. */
    public boolean e;

    private a_2() {
    }

    public static final class Lookup {
        /** The identifiers of the device: none. */
        public a_2 b(Context context) {
            return null;
        }
    }
}
