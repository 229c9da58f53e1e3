package app.core2;

/** The measurement config store's worker of the given kind (app.measurement.SqliteConfigStore holds one). */
public class ConfigWorker {
    public final Object owner;
    public final int kind;

    public ConfigWorker(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
