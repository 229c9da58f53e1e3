package app.api.internal;

/** A request to be told whether an API's client is connected, handed to the connection manager. */
public final class ApiCallback {
}
