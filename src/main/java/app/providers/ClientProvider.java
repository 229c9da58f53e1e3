package app.providers;

import inject.ValueSupplier;
import strings.StringDecoder;

public final class ClientProvider implements ValueSupplier {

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
