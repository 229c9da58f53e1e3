package app.providers;

/** The client instance that ClientProvider makes. */
public final class ClientInstance {
}
