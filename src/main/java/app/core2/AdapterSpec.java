package app.core2;

/** A real-time-bidding adapter asked for every request: its name, its configuration and where its signal may go. */
public class AdapterSpec {
    public final String name;
    public final Object value;
    public final boolean allowPrimary;
    public final boolean allowSecondary;

    public AdapterSpec(String name, Object value, boolean allowPrimary, boolean allowSecondary) {
        this.name = name;
        this.value = value;
        this.allowPrimary = allowPrimary;
        this.allowSecondary = allowSecondary;
    }
}
