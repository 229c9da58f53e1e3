package app.core2;

/** Provides the owner of the client module the component was built with. */
public final class ClientProvider implements Provider2 {
    public final ClientModule client;

    public ClientProvider(ClientModule client) {
        this.client = client;
    }

    @Override
    public final Object get() {
        return this.client.owner;
    }
}
