package app.core2;

/**
 * The task graph's module for one ad's load: the mediated request's state, or the call that tells the adapter's
 * listener of a failure (the other slot is null at every call site).
 */
public class InitParams {
    public final RequestState requestState;
    public final IndexedTask failureCall;

    public InitParams(RequestState requestState, IndexedTask failureCall) {
        this.requestState = requestState;
        this.failureCall = failureCall;
    }

    public InitParams(IndexedTask failureCall, RequestState requestState) {
        this.requestState = requestState;
        this.failureCall = failureCall;
    }
}
