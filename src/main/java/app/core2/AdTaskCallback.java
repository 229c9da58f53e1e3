package app.core2;

/** The module of one service-bridge ad load: the binding that answers the adapter's callbacks. */
public class AdTaskCallback {
    public final CallbackBinding binding;
    public final Object extra;

    public AdTaskCallback(CallbackBinding binding, Object extra) {
        this.binding = binding;
        this.extra = extra;
    }
}
