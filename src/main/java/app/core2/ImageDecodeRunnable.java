package app.core2;

/**
 * The audio underrun event (1011) the player's analytics collector tells its listeners, with its event time. Theirs
 * (LoadListener) declare no call for an underrun, so each is told nothing.
 */
public final class ImageDecodeRunnable implements ResultCallback2 {
    public final Owner2 eventTime;

    public ImageDecodeRunnable(Owner2 eventTime) {
        this.eventTime = eventTime;
    }

    @Override
    public final void onResult(Object listener) {
    }
}
