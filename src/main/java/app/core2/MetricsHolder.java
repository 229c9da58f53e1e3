package app.core2;

/** Hands a custom-rendered ad's named values on to the listener the app registered for its format. */
public class MetricsHolder {
    public final Sink sink;

    public MetricsHolder(Sink sink) {
        this.sink = sink;
    }

    /** The app's listener for a custom format's values. */
    public interface Sink {
        void record(NamedConfigValue value);
    }
}
