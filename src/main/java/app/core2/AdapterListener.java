package app.core2;

/** A listener of an adapter-loaded ad that reaches the adapter through its accessor. */
public class AdapterListener {
    public final SafeFlagAccessor adapter;

    public AdapterListener(SafeFlagAccessor adapter) {
        this.adapter = adapter;
    }
}
