/*
 * Creates a thread pool with one core thread, a maximum of two threads, an unbounded task queue,
 * and threads named through NamedThreadFactory.
 */
package com.bytedance.sdk.component.d.thread;

import strings.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorFactory {

    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    public static ExecutorService createExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                1, 2,
                30, keepAliveUnit,
                new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory(StringDecoder.decode(
                        "",
                        "")));
        // Even the core thread stops after 30 idle seconds, so an idle pool holds no threads and
        // the next task starts one.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
