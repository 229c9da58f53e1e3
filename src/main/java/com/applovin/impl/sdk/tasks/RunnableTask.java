/*
 * Wraps a Runnable in an a_2 subclass whose run calls it directly; the two-argument constructor
 * passes false for the custom-thread flag.
 */
package com.applovin.impl.sdk.tasks;

import com.applovin.impl.sdk.tasks.a_2;
import com.applovin.impl.sdk.n_2;

import stringtable.StringDecoder;

public class RunnableTask extends a_2
{

    private final Runnable action;

    public RunnableTask(n_2 sdkinstance, Runnable runnable)
    {
        this(sdkinstance, false, runnable);
    }

    public RunnableTask(n_2 sdkinstance, boolean shouldRunOnCustomThread, Runnable runnable)
    {
        super(StringDecoder.decode("", ""), sdkinstance, shouldRunOnCustomThread);
        action = runnable;
    }

    @Override
    public void run()
    {
        action.run();
    }
}
