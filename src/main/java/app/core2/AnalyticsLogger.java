/*
 * Builds log event records and hands each one to a continuation that runs after a shared startup
 * task. create starts that task on the executor through one of two runnables, picked by the
 * enabled flag, and completes it through a TaskCompletionSource. log fills a message builder with
 * package name, time, attempt count and optional error, message and detail text, then chains a
 * TaskContinuation onto the startup task. When disabled, log builds nothing and only chains
 * CollectionUtil.IDENTITY onto the same task.
 */
package app.core2;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Executor;

public final class AnalyticsLogger {
    /**
     * Static and volatile, so one counter is shared by every logger, and each log call sees the
     * latest value written by any thread.
     */
    public static volatile int attemptCount = 1;
    public final Context context;
    public final Task task;
    public final Executor executor;
    public final boolean enabled;

    /**
     * The returned logger's task is the TaskCompletionSource's task, so no log continuation runs
     * until the runnable given that source settles it.
     */
    public static AnalyticsLogger create(Context context, Executor executor, boolean z) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        if (z) {
            executor.execute(new EventPost(context, taskCompletionSource, 3, null));
        } else {
            executor.execute(new DispatchTask4(taskCompletionSource, 2));
        }
        return new AnalyticsLogger(context, executor, taskCompletionSource.getTask(), z);
    }

    public AnalyticsLogger(Context context, Executor executor, Task task, boolean z) {
        this.context = context;
        this.executor = executor;
        this.task = task;
        this.enabled = z;
    }

    public final Task log(int i, long j, Exception exc, String str, String str2) {
        if (!this.enabled) {
            // Disabled loggers still return a task chained on the startup task, so callers get the
            // same asynchronous shape in both modes.
            return this.task.continueWith(this.executor, CollectionUtil.IDENTITY);
        }
        MessageBuilder builder = LogEventProto.newBuilder();
        String packageName = this.context.getPackageName();
        // ensureOwnCopy is called before every setter here; keep that order when adding fields so
        // each write lands on the builder's own message.
        builder.ensureOwnCopy();
        LogEventProto.setPackageName((LogEventProto) builder.message, packageName);
        builder.ensureOwnCopy();
        LogEventProto.setEventTimeMillis((LogEventProto) builder.message, j);
        // Read once into a local so the recorded count stays the same even if another thread
        // changes attemptCount while this event is built.
        int attempts = attemptCount;
        builder.ensureOwnCopy();
        LogEventProto.setAttemptCount((LogEventProto) builder.message, attempts);
        if (exc != null) {
            Object obj = ReflectionProbe.instance;
            // The full stack trace, including causes printed by printStackTrace, becomes one
            // string; the exception's class name is stored separately.
            StringWriter stringWriter = new StringWriter();
            exc.printStackTrace(new PrintWriter(stringWriter));
            String stringWriter2 = stringWriter.toString();
            builder.ensureOwnCopy();
            LogEventProto.setStackTrace((LogEventProto) builder.message, stringWriter2);
            String name = exc.getClass().getName();
            builder.ensureOwnCopy();
            LogEventProto.setExceptionClass((LogEventProto) builder.message, name);
        }
        if (str2 != null) {
            builder.ensureOwnCopy();
            LogEventProto.setMessage((LogEventProto) builder.message, str2);
        }
        if (str != null) {
            builder.ensureOwnCopy();
            LogEventProto.setDetail((LogEventProto) builder.message, str);
        }
        // The builder and the int code go to the continuation, which runs on this logger's
        // executor only after the startup task finishes.
        return this.task.continueWith(this.executor, new TaskContinuation(builder, i));
    }

    public final Task logMessage(int i, String str) {
        // Message-only events carry an event time of 0 rather than a real timestamp.
        return log(i, 0L, null, null, str);
    }

    public final Task logException(int i, long j, Exception exc) {
        return log(i, j, exc, null, null);
    }

    public final Task logTime(int i, long j) {
        return log(i, j, null, null, null);
    }

    public final Task logDetail(int i, long j, String str) {
        return log(i, j, null, str, null);
    }
}
