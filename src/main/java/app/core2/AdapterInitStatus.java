package app.core2;

/** How one mediation adapter's initialization ended: ready or not, its description, and how long it took. */
public final class AdapterInitStatus {
    public final String name;
    public final boolean ready;
    public final String description;
    public final int latencyMs;

    public AdapterInitStatus(String name, boolean ready, String description, int latencyMs) {
        this.name = name;
        this.ready = ready;
        this.description = description;
        this.latencyMs = latencyMs;
    }
}
