package app.core2;

/** A component module built with one key string. */
public final class KeyModule {
    public final String key;

    public KeyModule(String key) {
        this.key = key;
    }
}
