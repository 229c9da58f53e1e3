/*
 * Runnable that reports a finished load. run passes the dispatcher's window index and media period
 * id, with the stored sequence holder and load data, to the listener's onLoadCompleted.
 */
package app.core2;

/** Tells a media event listener, on its handler, that a load completed. */
public final class LoadCompletedTask implements Runnable {
    public final LongConsumer data;
    public final ListenerDispatcher dispatcher;
    public final MediaEventListener listener;
    public final SequenceHolder sequence;

    public LoadCompletedTask(ListenerDispatcher listenerDispatcher, MediaEventListener mediaEventListener, SequenceHolder sequenceHolder, LongConsumer loadData) {
        this.dispatcher = listenerDispatcher;
        this.listener = mediaEventListener;
        this.sequence = sequenceHolder;
        this.data = loadData;
    }

    @Override
    public final void run() {
        // Both dispatcher values are taken at run time, so they reflect the dispatcher's state at
        // that moment.
        ListenerDispatcher listenerDispatcher = this.dispatcher;
        this.listener.onLoadCompleted(listenerDispatcher.windowIndex, listenerDispatcher.mediaPeriodId, this.sequence, this.data);
    }
}
