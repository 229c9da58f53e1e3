package app.providers;

import app.core2.Supplier;
import strings.StringDecoder;

/**
 * A Supplier that returns a new ClientInstance on every get. InstanceHolder keeps one shared
 * provider, created when the holder class is first used.
 */
public final class ClientProvider implements Supplier {

    public ClientProvider() {
    }

    @Override
    public final Object get() {
        ClientInstance client = new ClientInstance();
        StringDecoder.decode("", "");
        return client;
    }

    public static final class InstanceHolder {
        public static final ClientProvider INSTANCE = new ClientProvider();
    }
}
