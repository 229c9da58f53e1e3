package app.api.internal;

/** A request to be told of a client's connection state, handed to the connection manager. */
public final class ClientRequest {
}
