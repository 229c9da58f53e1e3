package com.applovin.impl.sdk.tasks;

import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.network.c_2;

/**
 * The request task {@link com.applovin.impl.sdk.e.u_2} under its name in this package.
 */
public abstract class u_2<T> extends com.applovin.impl.sdk.e.u_2<T> {

    public u_2(final c_2 request, final n_2 sdk) {
        super(request, sdk);
    }

    public u_2(final c_2 request, final n_2 sdk, final boolean runOnCustomThread) {
        super(request, sdk, runOnCustomThread);
    }
}
