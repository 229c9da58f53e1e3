package app.core2;

/** A store of config under a name, kept in its backend. */
public class ConfigStore {
    public final String name;
    public final ConfigBackend backend;

    public ConfigStore(String name, ConfigBackend backend) {
        this.name = name;
        this.backend = backend;
    }
}
