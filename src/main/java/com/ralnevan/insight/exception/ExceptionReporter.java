/*
 * Turns Java throwables or raw stack frame arrays into ExceptionEntity events. Each event goes
 * through CrashDispatcher as CrashType.ENSURE and is then queued in PendingEventQueue. Entry
 * points either run on the caller thread (report, reportStack, dispatchReport) or post the same
 * work to TaskExecutor (reportAsync, reportSafely, reportStackAsync). Every path ends in
 * dispatchThrowable or dispatchStack, which build the entity, attach the optional map as a JSON
 * object, dispatch, enqueue and log a debug line. Errors are caught inside, so reporting never
 * throws to its caller.
 */
package com.ralnevan.insight.exception;

import android.text.TextUtils;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.crash2.PendingEventQueue;
import com.ralnevan.insight.entity.CrashEntityBuilder;
import com.ralnevan.insight.entity.ExceptionEntity;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.dispatch.CrashDispatcher;
import com.ralnevan.insight.util2.DebugLogger;
import com.ralnevan.insight.util2.StackTraceUtils;

import java.util.Map;

import org.json.JSONObject;

import strings.StringDecoder;

public final class ExceptionReporter {


    /**
     * Appends frames from index ignoredFrames to the end through StackTraceUtils.appendElement.
     * For example, 10 frames with ignoredFrames 2 yields frames 2 to 9. A null or empty array
     * gives null.
     */
    private static String buildStackTrace(StackTraceElement[] trace, int ignoredFrames) {

        if (trace != null && trace.length > 0) {
            StringBuilder log = new StringBuilder();
            for (int i = ignoredFrames; i < trace.length; i++) {
                StackTraceUtils.appendElement(trace[i], log);
            }
            return log.toString();
        }

        return null;
    }


    /**
     * Runs on the caller thread. reportInternal passes a decoded value as exRange and moves the
     * caller's exRange into the realExRange slot.
     */
    public static void report(final Object key, final Throwable ex, final String logType, final boolean dumpToSysout, final Map data, final String exRange) {
        reportInternal(key, ex, logType, dumpToSysout, data, exRange);
    }

    /**
     * Runs on the executor. Here exRange and customCrashType fill dispatchThrowable's exRange and
     * realExRange directly. If posting throws, the report is dropped without notice.
     */
    public static void reportAsync(final Object key, final Throwable ex, final String logType, final boolean dumpToSysout, final Map<String, String> data, final String exRange, final String customCrashType) {
        try {
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    dispatchReport(key, ex, logType, dumpToSysout, data, exRange, customCrashType);
                }
            });
        } catch (Throwable e) {
            //ignore
        }
    }

    /**
     * Defaults exRange to a decoded string and routes through reportAsync with no key and no data,
     * so the work happens on the executor.
     */
    public static void reportSafely(Throwable ex, String logType, boolean dumpToSysout) {
        reportSafely(ex, logType, dumpToSysout, StringDecoder.decode("", ""));
    }

    public static void reportSafely(Throwable ex, String logType, boolean dumpToSysout, String exRange) {
        reportAsync(ex, logType, dumpToSysout, null, exRange);
    }

    /**
     * Executor version of report with a null key, so PendingEventQueue.enqueueForKey receives null
     * for these events.
     */
    public static void reportAsync(final Throwable ex, final String logType, final boolean dumpToSysout, final Map<String, String> data, final String exRange) {
        try {
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    report(null, ex, logType, dumpToSysout, data, exRange);
                }
            });
        } catch (Throwable e) {
            //ignore
        }
    }


    /**
     * Copies each map entry into a new JSON object stored on the entity under a decoded field. A
     * null map adds nothing, and any JSON error silently abandons the whole attachment.
     */
    private static void attachExtras(Map<String, String> extraInfo, ExceptionEntity entity) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (extraInfo != null) {
                for (String key : extraInfo.keySet()) {
                    jsonObject.put(key, extraInfo.get(key));
                }
                entity.put(StringDecoder.decode("", ""), jsonObject);
            }
        } catch (Throwable t) {

        }
    }

    /**
     * Runs on the caller thread. Unlike the throwable path, the entity is always created with true
     * in the dumpToSysout position.
     */
    public static void reportStack(StackTraceElement[] trace, int ignoredFrames, String logType, String exRange, String realExRange, Map data) {
        dispatchStack(trace, ignoredFrames, logType, exRange, realExRange, data);
    }

    public static void reportStackAsync(final StackTraceElement[] trace, final int ignoredFrames, final String logType, final String exRange, final Map<String, String> data) {
        try {
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // realExRange is fixed to a decoded string for every asynchronous stack
                    // report.
                    reportStack(trace, ignoredFrames, logType, exRange, StringDecoder.decode("", ""), data);
                }
            });
        } catch (Throwable e) {
            //ignore
        }
    }

    private static void reportInternal(Object key, Throwable e, String logType, boolean dumpToSysout, Map<String, String> data, String exRange) {
        dispatchThrowable(key, e, logType, dumpToSysout, data, StringDecoder.decode("", ""), exRange);
    }


    public static void dispatchReport(Object key, Throwable e, String logType, boolean dumpToSysout, Map data, String exRange, String realExRange) {
        dispatchThrowable(key, e, logType, dumpToSysout, data, exRange, realExRange);
    }

    private static void dispatchStack(StackTraceElement[] allRelated, int ignoreFrames, String logType, String exRange, String realExRange, Map<String, String> data) {
        try {
            // At least ignoreFrames + 2 frames are required. With ignoreFrames 3, a 4-frame array
            // is rejected and a 5-frame array goes on. The frame at index ignoreFrames becomes the
            // event's location element.
            if (allRelated == null || allRelated.length <= ignoreFrames + 1) {
                return;
            }
            StackTraceElement element = allRelated[ignoreFrames];
            if (element == null) {
                return;
            }
            String stack = buildStackTrace(allRelated, ignoreFrames);
            if (TextUtils.isEmpty(stack)) {
                return;
            }
            // The thread name is that of the thread running this method, which for
            // reportStackAsync is the executor thread, not the thread that captured the frames.
            ExceptionEntity event = ExceptionEntity.create(element, stack, logType, Thread.currentThread().getName(), true, exRange, realExRange);
            attachExtras(data, event);
            CrashDispatcher.getInstance().process(CrashType.ENSURE, event);
            // Stack events are queued without a key, unlike the throwable path, which uses
            // enqueueForKey.
            PendingEventQueue.enqueue(event);
            DebugLogger.logDebug(StringDecoder.decode("", "") + logType);
        } catch (Throwable t) {
            DebugLogger.logWarnException(t);
        }
    }

    private static void dispatchThrowable(Object key, Throwable e, String logType, boolean dumpToSysout, Map<String, String> data, String exRange, String realExRange) {
        if (e == null) {
            return;
        }
        try {
            // An empty trace makes trace[0] throw. The catch below logs it, so a throwable with no
            // frames is never reported.
            StackTraceElement[] trace = e.getStackTrace();
            StackTraceElement element = trace[0];
            if (element == null) {
                return;
            }
            String stackTrace = StackTraceUtils.stackTraceToString(e);
            if (TextUtils.isEmpty(stackTrace)) {
                return;
            }

            ExceptionEntity event = ExceptionEntity.create(element, stackTrace, logType, Thread.currentThread().getName(), dumpToSysout, exRange, realExRange);

            // Only when a key is given, the result of CrashEntityBuilder.build from the key,
            // throwable and trace is stored on the event under a decoded field.
            if (key != null) {
                event.put(StringDecoder.decode("", ""), (Object) CrashEntityBuilder.build(key, e, trace));
            }

            attachExtras(data, event);

            // The dispatcher's return value is not used, and the same entity object is queued
            // after processing.
            CrashDispatcher.getInstance().process(CrashType.ENSURE, event);
            PendingEventQueue.enqueueForKey(key, event);
            DebugLogger.logDebug(StringDecoder.decode("", "") + logType);


        } catch (Throwable t) {
            DebugLogger.logWarnException(t);
        }
    }
}
