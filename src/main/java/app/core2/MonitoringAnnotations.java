package app.core2;

/** The annotations a keyset's primitives are monitored with; the default has none. */
public class MonitoringAnnotations extends EntryList {
    public static final MonitoringAnnotations DEFAULT_REGISTRY = new MonitoringAnnotations();
}
