// Stand-in for kotlinx.coroutines' last-resort exception handling under a minified name
// (job.FallbackExceptionHandler): an exception no context handler took goes to the thread's uncaught handler.
package job;

import coroutine.ExecutionContext;

public final class FallbackExceptionHandler {
    private FallbackExceptionHandler() {
    }

    public static void handle(ExecutionContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, exception);
        }
    }
}
