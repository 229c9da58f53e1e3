package app.core2;

/**
 * Makes the ad events that callers fill with parameters and send. The analytics upload is absent here: a sent event
 * goes to the debug log, formatted as the upload would carry it.
 */
public class Logger3 {
    public final EventFormatter formatter = new EventFormatter();
    /** The report settings the events are formatted by: this logger's own. */
    public final Logger3 reportConfig = this;

    public ParamsEvent newEvent() {
        return new ParamsEvent(this);
    }

    public ParamsEvent createBuilder() {
        return newEvent();
    }

    public void log(ParamsEvent event) {
        Logger2.debugChunked(this.formatter.format(event.params));
    }
}
