package app.core2;

/** A transport-stream section reader: hands the sections of its packet id to the table reader it wraps. */
public class EventBundleCallback {
    public final PidHandler reader;

    public EventBundleCallback(PidHandler reader) {
        this.reader = reader;
    }
}
