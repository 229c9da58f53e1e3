/*
 * Wraps an action so it can be queued as a Runnable; run calls the action on whichever thread runs
 * it and lets its exceptions propagate.
 */
package com.applovin.impl.sdk.tasks;

import com.applovin.impl.sdk.SdkInstance;

/**
 * A queued task that runs the given action.
 */
public class ResolveRequest implements Runnable {

    private final SdkInstance sdk;
    private final Runnable action;

    public ResolveRequest(final SdkInstance sdk, final Runnable action) {
        this.sdk = sdk;
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }
}
