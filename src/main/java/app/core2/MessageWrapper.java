package app.core2;

/**
 * The audio position-advancing event (1010) the player's analytics collector tells its listeners, with its event time.
 * Theirs (LoadListener) declare no call for it, so each is told nothing.
 */
public final class MessageWrapper implements ResultCallback2 {
    public final Owner2 eventTime;

    public MessageWrapper(Owner2 eventTime) {
        this.eventTime = eventTime;
    }

    @Override
    public final void onResult(Object listener) {
    }
}
