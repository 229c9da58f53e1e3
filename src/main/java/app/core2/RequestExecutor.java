/*
 * Contract for running a request from an EventPair, RemoteConfig2 and AdSessionHandles, with or
 * without returning a result.
 */
package app.core2;

public interface RequestExecutor {
    void execute(EventPair eventPair, RemoteConfig2 remoteConfig2, AdSessionHandles adSessionHandles) throws WrappedException4;

    Object executeWithResult(EventPair eventPair, RemoteConfig2 remoteConfig2, AdSessionHandles adSessionHandles) throws WrappedException4, CodedException2;
}
