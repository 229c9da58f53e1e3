package com.applovin.impl.sdk.tasks;

import com.applovin.impl.sdk.n_2;

/**
 * The SDK's task base under its name in this package.
 */
public abstract class a_2 extends com.applovin.impl.sdk.e.a_2 {

    public a_2(final String tag, final n_2 sdk) {
        super(tag, sdk);
    }

    public a_2(final String tag, final n_2 sdk, final boolean runOnCustomThread) {
        super(tag, sdk, runOnCustomThread);
    }
}
