package app.core2;

/** Holds the module whose key the providers hand on. */
public class KeyHolder {
    public final KeyModule module;

    public KeyHolder(KeyModule module) {
        this.module = module;
    }
}
