/*
 * Asynchronous step that takes a Session3, reports it to the callback if it is non-null, and
 * returns the stored future with a timeout added. The timeout value comes from
 * DefaultAudioCapabilities.DEFAULT_CAPABILITIES and is scheduled on the policy's scheduler. The
 * returned future is always the stored one with a deadline, whatever session arrives.
 */
package app.core2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class TimeoutChainer implements ResponseParser2 {
    public final TimeoutPolicy timeoutPolicy;
    public final EventCallback listener;
    public final ListenableFuture future;

    public TimeoutChainer(TimeoutPolicy timeoutPolicy, EventCallback eventCallback, ListenableFuture taskFuture) {
        this.timeoutPolicy = timeoutPolicy;
        this.listener = eventCallback;
        this.future = taskFuture;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        TimeoutPolicy policy = this.timeoutPolicy;
        EventCallback callback = this.listener;
        ListenableFuture future = this.future;
        Session3 session = (Session3) obj;
        // A null policy throws before the callback runs.
        Objects.requireNonNull(policy);
        if (session != null) {
            callback.onSuccess(session);
        }
        // The timeout is read in milliseconds each time apply runs, not once at construction.
        return Futures.withTimeout(future, (Long) DefaultAudioCapabilities.DEFAULT_CAPABILITIES.getValue(), TimeUnit.MILLISECONDS, policy.scheduler);
    }
}
