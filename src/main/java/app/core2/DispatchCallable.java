/*
 * Runs one of two jobs chosen by mode, casting target and value to the types that job needs. Mode
 * 0 sets the AdapterStatusManager's init future to true and records a success snapshot of the
 * EventBuilder; any other mode waits on a list of futures and writes the value to every non-null
 * ValueWriter they yield, then returns that value.
 */
package app.core2;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;


public final class DispatchCallable implements Callable {

    public final int mode;
    public final Object target;
    public final Object value;

    public DispatchCallable(Object target, Object value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // Every mode other than 0 takes the default branch, so target must then be a List of
        // futures or the cast fails.
        switch (this.mode) {
            case 0: {
                AdapterStatusManager runner = (AdapterStatusManager) this.target;
                EventBuilder builder = (EventBuilder) this.value;
                runner.initFuture.set(Boolean.TRUE);
                StatsReporter reporter = runner.reporter;
                builder.setSuccess(true);
                reporter.recordEvent(builder.snapshot());
                return null;
            }

            default: {
                List rendererFutures = (List) this.target;
                Object config = this.value;

                // get() blocks on each future in list order; if one fails, ExecutionException
                // leaves call() and the writers that come after it are never written.
                for (ListenableFuture returnType : (List<ListenableFuture>) rendererFutures) {

                    ValueWriter writer = (ValueWriter) returnType.get();

                    if (writer != null) {
                        writer.write((Object) config);
                    }
                }
                return config;
            }
        }
    }
}
