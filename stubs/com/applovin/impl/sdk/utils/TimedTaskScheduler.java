// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.utils.TimedTaskScheduler, which the first commit does not
// hold: runs a step after a delay on the SDK's task queue.
package com.applovin.impl.sdk.utils;

import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.tasks.TaskQueue;

public class TimedTaskScheduler {

    public static void schedule(final long delayMillis, final SdkInstance sdk, final Runnable task) {
        sdk.getTaskQueue().schedule(task, TaskQueue.AdFormatType.BACKGROUND, delayMillis);
    }
}
