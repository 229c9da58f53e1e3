// Stands in for the ad request service's sender, which a load pipeline's executor also is (ModuleBinder sends the
// preload request parcel through it, TaskLoader and the pipeline run their steps on it). It runs commands on the
// executor it wraps; the remote request service is absent, so each request it is handed fails with no fill (code 3),
// which the loaders take through their StatusException path.
package app.core2;

import java.util.concurrent.Executor;

import concurrent.TaskScheduler;

public class RequestSender implements Executor {
    public final Executor executor;
    public final TaskScheduler scheduler = new TaskScheduler(1);

    public RequestSender(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        this.executor.execute(command);
    }

    public PendingResult execute(RequestParcel request, DelegatingFunction function, DelegatingCallback callback, ResponseParser2 parser) {
        PendingResult result = new PendingResult();
        result.setException(new StatusException(3));
        return result;
    }
}
