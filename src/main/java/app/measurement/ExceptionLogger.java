/*
 * An uncaught-exception handler that passes each throwable, with the tag fixed at construction, to
 * the error logger reached through the executor's context.
 */
package app.measurement;

public final class ExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final String tag;

    public final TaskExecutor service;


    public ExceptionLogger(TaskExecutor executor, String str) {
        this.service = executor;
        this.tag = str;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        this.service.context.getLogger().errorLogger.log(this.tag, th);
    }
}
