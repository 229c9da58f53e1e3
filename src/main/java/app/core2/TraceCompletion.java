package app.core2;

/**
 * Ties a step's trace to the step's future: when the future fails, the trace is recorded in the ad load's trace
 * (recorder) with its cause, as CallbackBinding does. The flag's use is told by no caller (its one caller passes false).
 */
public final class TraceCompletion {
    public static void track(ListenableFuture future, AdFormat recorder, EventBuilder trace, boolean flag) {
        Futures.addCallback(future, new CallbackBinding(recorder, trace), BackgroundExecutors.directExecutor);
    }
}
