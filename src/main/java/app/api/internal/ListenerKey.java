package app.api.internal;

/** Names a listener registered with a connected client; registrations are kept under it. */
public final class ListenerKey {
}
