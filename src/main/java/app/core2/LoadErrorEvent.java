/*
 * Callback holding one failed load's event, load data, IOException and canceled flag. onResult
 * passes only the IOException on, to onIoError.
 */
package app.core2;

import java.io.IOException;

/** A media load's error for the analytics listener, which is told the IOException. */
public final class LoadErrorEvent implements ResultCallback2 {
    public final Owner2 event;
    public final LongConsumer loadData;
    public final LongConsumer loadConsumer;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorEvent(Owner2 event, LongConsumer loadData, LongConsumer loadConsumer, IOException error, boolean wasCanceled) {
        this.event = event;
        this.loadData = loadData;
        this.loadConsumer = loadConsumer;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    /**
     * The listener must be a LoadListener, or the cast throws ClassCastException; the event, load
     * data and canceled flag are not passed.
     */
    @Override
    public final void onResult(Object listener) {
        ((LoadListener) listener).onIoError(this.error);
    }
}
