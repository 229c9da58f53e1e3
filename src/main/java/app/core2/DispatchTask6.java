/*
 * Runnable that passes a stored load-completed event to a MediaEventListener. It takes the window
 * index and media period id from the ListenerDispatcher and hands the sequence holder and long
 * consumer through unchanged.
 */
package app.core2;

public final class DispatchTask6 implements Runnable {
  public final ListenerDispatcher request;
  public final MediaEventListener dispatcher;
  public final SequenceHolder listener;
  public final LongConsumer resultCallback;

  public DispatchTask6(ListenerDispatcher request, MediaEventListener dispatcher, SequenceHolder listener, LongConsumer resultCallback) {
    this.request = request;
    this.dispatcher = dispatcher;
    this.listener = listener;
    this.resultCallback = resultCallback;
  }

  @Override
  public final void run() {
    ListenerDispatcher request = this.request;
    dispatcher.onLoadCompleted(
        request.windowIndex, request.mediaPeriodId, this.listener, resultCallback);
  }
}
