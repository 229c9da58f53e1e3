package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.n_2;

/**
 * A task that runs the given Runnable: RunnableTask under its short name.
 */
public class z_2 extends com.applovin.impl.sdk.tasks.RunnableTask {

    public z_2(final n_2 sdk, final Runnable runnable) {
        super(sdk, runnable);
    }

    public z_2(final n_2 sdk, final boolean runOnCustomThread, final Runnable runnable) {
        super(sdk, runOnCustomThread, runnable);
    }
}
