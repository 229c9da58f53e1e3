/*
 * Request contract: canHandle tests whether a request applies, and createRequest starts it as a
 * future.
 */
package app.core2;

public interface RequestHandler2 {
    ListenableFuture createRequest(EventPair settings, RemoteConfig2 adRequest);

    boolean canHandle(EventPair settings, RemoteConfig2 adRequest);
}
