/*
 * Schedules the SDK's tasks: every public method ends in schedule(task, type, delay), which posts
 * MAIN tasks to a Handler on the main looper and hands every other type to a single scheduled
 * executor thread. Non-main tasks therefore run one at a time, ordered by due time, whatever their
 * AdFormatType; the type only chooses between those two targets.
 */
package com.applovin.impl.sdk.tasks;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.sdk.SdkInstance;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the SDK's tasks: one background worker per kind of queue, the main queue on the UI thread.
 */
public class TaskQueue {

    public enum AdFormatType {
        UNSPECIFIED, DEFAULT, MAIN, BACKGROUND, REGULAR, INCENTIVIZED, INTERSTITIAL, APP_OPEN, REWARDED, REWARDED_INTERSTITIAL, READY_AD
    }

    public enum QueueType {
        MAIN, BACKGROUND
    }

    private final SdkInstance sdk;
    /**
     * One thread serves all non-main tasks, so a long task holds back every later one.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Bound to the main looper, so MAIN tasks run on the UI thread even when scheduled from a
     * worker.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TaskQueue(final SdkInstance sdk) {
        this.sdk = sdk;
    }

    public void add(final Runnable task, final AdFormatType type) {
        schedule(task, type, 0L);
    }

    public void schedule(final Runnable task) {
        schedule(task, AdFormatType.DEFAULT, 0L);
    }

    public void schedule(final Runnable task, final AdFormatType type) {
        schedule(task, type, 0L);
    }

    /**
     * A zero or negative delay runs the task as soon as its target is free.
     */
    public void schedule(final Runnable task, final AdFormatType type, final long delayMillis) {
        if (type == AdFormatType.MAIN) {
            mainHandler.postDelayed(task, delayMillis);
        } else {
            executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
        }
    }

    public void execute(final Runnable task) {
        schedule(task, AdFormatType.DEFAULT, 0L);
    }

    public void submit(final Runnable task) {
        schedule(task, AdFormatType.DEFAULT, 0L);
    }

    public void submit(final Runnable task, final QueueType type) {
        // QueueType.BACKGROUND maps to AdFormatType.BACKGROUND, which, like every non-MAIN type,
        // goes to the executor.
        schedule(task, type == QueueType.MAIN ? AdFormatType.MAIN : AdFormatType.BACKGROUND, 0L);
    }

    public void submitTo(final Runnable task, final AdFormatType type) {
        schedule(task, type, 0L);
    }

    /** Schedules the task on the queue after the delay (the flag: whether it may run while the app is in the background). */
    public void submit(final Runnable task, final AdFormatType type, final long delayMillis, final boolean runInBackground) {
        schedule(task, type, delayMillis);
    }
}
