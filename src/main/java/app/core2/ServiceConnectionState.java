package app.core2;

/** A connection to the ads service that callers wait on under lock: its client and the request pending on it; both are dropped and the waiters woken when it fails. */
public final class ServiceConnectionState {
    public final Object lock = new Object();
    public ServiceConnectionClient client;
    public ListenableFuture pendingResult;
}
