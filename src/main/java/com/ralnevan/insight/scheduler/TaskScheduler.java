/*
 * Builds the set of repeating background tasks for a process and starts them together. Only the
 * main process gets a SessionCheckTask, so in other processes the list is empty and startAll only
 * logs a count of zero.
 */
package com.ralnevan.insight.scheduler;

import android.content.Context;
import android.os.Handler;

import com.ralnevan.insight.util2.AppProcessUtils;
import com.ralnevan.insight.util2.DebugLogger;

import java.util.ArrayList;
import java.util.List;

import stringtable.StringDecoder;

/**
 * Schedules the repeating tasks.
 */

public final class TaskScheduler {
    /**
     * save the repeating task.
     */
    private List<RepeatingTask> tasks = new ArrayList<>(3);

    /**
     * In the main process the session check is the only task added, so the list holds at most one
     * entry.
     */
    private TaskScheduler(Handler handler, Context cxt) {
        //fetch sessionId.
        if (AppProcessUtils.isMainProcess(cxt)) {
            tasks.add(new SessionCheckTask(handler, 0L, 15000));
        }
    }

    public static TaskScheduler create(Handler handler, Context c) {
        return new TaskScheduler(handler, c);
    }

    public void startAll() {
        //print all of the repeating task size.
        DebugLogger.logInfo((Object) (
                StringDecoder.decode("", "") +
                        tasks.size())
        );

        // A task whose start throws is skipped silently, so one failure does not stop the
        // remaining tasks from starting.
        for (RepeatingTask task : tasks) {
            try {
                task.start();
            } catch (Throwable ignored) {

            }
        }

    }
}
