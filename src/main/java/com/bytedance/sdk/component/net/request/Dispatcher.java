package com.bytedance.sdk.component.net.request;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Runs the calls of a client and bounds how many run at once.
 */
public abstract class Dispatcher {

    public abstract void setMaxRequests(int max);

    public abstract int getMaxRequests();

    public abstract ExecutorService getExecutor();

    public abstract List<Call2> getRunningCalls();

    public abstract List<Call2> getReadyCalls();
}
