package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.v_2;

/**
 * A unit of the SDK's background work (short names: f the SDK, g the tag, h the logger; d() the SDK, f() the app's
 * context, g() whether it runs on the SDK's own thread).
 */
public abstract class a_2 implements Runnable {

    protected final n_2 f;
    protected final String g;
    protected final v_2 h;
    private final boolean runOnCustomThread;

    public a_2(final String tag, final n_2 sdk) {
        this(tag, sdk, false);
    }

    public a_2(final String tag, final n_2 sdk, final boolean runOnCustomThread) {
        this.g = tag;
        this.f = sdk;
        this.h = sdk.J();
        this.runOnCustomThread = runOnCustomThread;
    }

    public n_2 d() {
        return f;
    }

    public android.content.Context f() {
        return n_2.x();
    }

    public boolean g() {
        return runOnCustomThread;
    }
}
