package app.core2;

/** A component module built with the client's owner. */
public final class ClientModule {
    public final Object owner;

    public ClientModule(Object owner) {
        this.owner = owner;
    }
}
