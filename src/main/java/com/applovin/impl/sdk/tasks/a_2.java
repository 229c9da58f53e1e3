package com.applovin.impl.sdk.tasks;

import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.n_2;

/**
 * The SDK's task base under its name in this package; sdk, logger and tag are the names SdkTask's callers use.
 */
public abstract class a_2 extends com.applovin.impl.sdk.e.a_2 {

    protected final SdkInstance sdk;
    protected final Logger2 logger;
    protected final String tag;

    public a_2(final String tag, final n_2 sdk) {
        this(tag, sdk, false);
    }

    // The only SDK core made is n_2, SdkInstance under its short name
    public a_2(final String tag, final SdkInstance sdk) {
        this(tag, (n_2) sdk, false);
    }

    public a_2(final String tag, final n_2 sdk, final boolean runOnCustomThread) {
        super(tag, sdk, runOnCustomThread);
        this.sdk = sdk;
        this.logger = sdk.getLogger();
        this.tag = tag;
    }
}
