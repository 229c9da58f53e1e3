// Stands in for the ad script engine session's handler registry: it holds the message handler that a session hands
// to the engine's message side. The ad script engine is absent, so nothing builds one beyond the handler it is given.
package app.registry;

public final class HandlerRegistry {
    public final Object handler;

    public HandlerRegistry(Object handler) {
        this.handler = handler;
    }
}
