package app.core2;

/**
 * The registry configuration the registrars name: the default one, with no entries of its own (its key managers
 * register themselves through KeyRegistry), under the id DEFAULT_ID.
 */
public final class RegistryConfig {
    public static final int DEFAULT_ID = 0;

    private static final RegistryConfig DEFAULT_INSTANCE = new RegistryConfig();

    private RegistryConfig() {
    }

    public static RegistryConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
