package app.core2;

/** One real-time-bidding adapter entry of an ad unit: the adapter's name and its configuration. */
public class AdapterEntry {
    public final String name;
    public final Object value;

    public AdapterEntry(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
