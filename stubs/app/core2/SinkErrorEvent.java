// Stand-in for the media player's audio-sink error event (app.core2.SinkErrorEvent), which the first commit doesn't
// hold. It carries the event time and the sink's exception to the analytics listeners; theirs (LoadListener) declare no
// call for a sink error, so each is told nothing, as the player core stand-in plays nothing.
package app.core2;

public final class SinkErrorEvent implements ResultCallback2 {
    public final Owner2 eventTime;
    public final Exception exception;

    public SinkErrorEvent(Owner2 eventTime, Exception exception) {
        this.eventTime = eventTime;
        this.exception = exception;
    }

    @Override
    public final void onResult(Object listener) {
    }
}
