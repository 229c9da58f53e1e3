/*
 * Creates non-daemon threads in a single ThreadGroup. Every thread from one factory shares the
 * same name, built from the group string, and a priority clamped to the valid range.
 */
package com.bytedance.sdk.component.thread2;

import java.util.concurrent.ThreadFactory;

import util.StrUtils;

public class NamedThreadFactory implements ThreadFactory {

    private final ThreadGroup threadGroup;
    private int priority;
    private final String threadName;

    public NamedThreadFactory(int priority,String group) {
        this.priority=priority;
        threadGroup=new ThreadGroup(StrUtils.concat("", "", new StringBuilder(), group));
        threadName= StrUtils.concat("", "", new StringBuilder(), group);
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread=new Thread(threadGroup,r,threadName);
        //如果所建的线程是Daemon线程，则自动设置为非Daemon线程
        if (thread.isDaemon()) thread.setDaemon(false);
        //为了确保不会设置线程优先级为非法值，在设置前进行检查修正
        if(priority>Thread.MAX_PRIORITY||priority<Thread.MIN_PRIORITY)
            priority=Thread.NORM_PRIORITY;
        thread.setPriority(priority);
        return thread;
    }
}
