/*
 * Runnable that reports a failed load. run calls onLoadError with the dispatcher's window index
 * and media period id, then the sequence holder, the load data, the IOException and whether the
 * load was canceled. All values except the two dispatcher ones are captured at construction.
 */
package app.core2;

import java.io.IOException;

/** Tells a media event listener, on its handler, that a load failed. */
public final class LoadErrorTask implements Runnable {
    public final LongConsumer data;
    public final ListenerDispatcher dispatcher;
    public final MediaEventListener listener;
    public final SequenceHolder sequence;
    public final IOException error;
    public final boolean canceled;

    public LoadErrorTask(ListenerDispatcher listenerDispatcher, MediaEventListener mediaEventListener, SequenceHolder sequenceHolder, LongConsumer loadData, IOException error, boolean canceled) {
        this.dispatcher = listenerDispatcher;
        this.listener = mediaEventListener;
        this.sequence = sequenceHolder;
        this.data = loadData;
        this.error = error;
        this.canceled = canceled;
    }

    @Override
    public final void run() {
        // The dispatcher's fields are read at run time, so they match its state when the task
        // executes.
        ListenerDispatcher listenerDispatcher = this.dispatcher;
        this.listener.onLoadError(listenerDispatcher.windowIndex, listenerDispatcher.mediaPeriodId, this.sequence, this.data, this.error, this.canceled);
    }
}
