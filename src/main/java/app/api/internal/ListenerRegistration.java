package app.api.internal;

/** A listener registered with a connected client, kept under its ListenerKey. */
public final class ListenerRegistration {
}
