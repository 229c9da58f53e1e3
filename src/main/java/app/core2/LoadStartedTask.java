/*
 * Runnable that reports a load start to a media event listener. It passes the listener the
 * sequence holder and load data captured when the task was built.
 */
package app.core2;

public final class LoadStartedTask implements Runnable {
    public final LongConsumer data;
    public final ListenerDispatcher dispatcher;
    public final MediaEventListener listener;
    public final SequenceHolder sequence;

    public LoadStartedTask(ListenerDispatcher listenerDispatcher, MediaEventListener mediaEventListener, SequenceHolder sequenceHolder, LongConsumer loadData) {
        this.dispatcher = listenerDispatcher;
        this.listener = mediaEventListener;
        this.sequence = sequenceHolder;
        this.data = loadData;
    }

    @Override
    public final void run() {
        ListenerDispatcher listenerDispatcher = this.dispatcher;
        // windowIndex and mediaPeriodId are read from the dispatcher when the task runs, not when
        // it was created, so the listener sees their values at run time.
        this.listener.onLoadStarted(listenerDispatcher.windowIndex, listenerDispatcher.mediaPeriodId, this.sequence, this.data);
    }
}
