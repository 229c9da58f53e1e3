/*
 * Callbacks for a forwarding future's start, success and cancellation, and for its failure
 * together with the cause.
 */
package app.core2;

public interface StateListener3 {
    void onSuccess(ForwardingFuture forwardingFuture);

    void onCancel(ForwardingFuture forwardingFuture);

    void onFailure(ForwardingFuture forwardingFuture, Throwable throwable);

    void onStart(ForwardingFuture forwardingFuture);
}
