package com.applovin.impl.sdk.tasks;

import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;

/**
 * A unit of the SDK's background work, run by its task queue.
 */
public abstract class SdkTask implements Runnable {

    protected final String tag;
    protected final SdkInstance sdk;
    protected final Logger2 logger;
    private final boolean runOnCustomThread;

    public SdkTask(final String tag, final SdkInstance sdk) {
        this(tag, sdk, false);
    }

    public SdkTask(final String tag, final SdkInstance sdk, final boolean runOnCustomThread) {
        this.tag = tag;
        this.sdk = sdk;
        this.logger = sdk.getLogger();
        this.runOnCustomThread = runOnCustomThread;
    }

    public SdkInstance getSdk() {
        return sdk;
    }

    public android.content.Context getContext() {
        return SdkInstance.getApplicationContext();
    }

    /** Whether the task runs on the SDK's own thread. */
    public boolean getRequestTag() {
        return runOnCustomThread;
    }
}
