/*
 * Immutable holder that keeps a service call handler, an event pair, a remote config and session
 * handles together as one marker object, with no behavior of its own.
 */
package app.core2;

public final class RequestHolder implements MarkerInterface {
    public RequestHolder(final ServiceCallHandler handler, final EventPair response, final RemoteConfig2 config, final AdSessionHandles sessionHandles) {
        super();
        this.handler = handler;
        this.response = response;
        this.config = config;
        this.sessionHandles = sessionHandles;
    }
    
    public final AdSessionHandles sessionHandles;
    public final RemoteConfig2 config;
    public final EventPair response;
    public final ServiceCallHandler handler;
}
