/*
 * Turns playback state callbacks into events dispatched through the ListenerRegistry3 it extends,
 * backed by the given set. Each callback wraps its argument in an event object. The track,
 * timeline and error callbacks each pass a token, with codes 0, 3 and 2 respectively.
 */
package app.core2;

import java.util.Set;

public final class MutableSetHolder extends ListenerRegistry3 implements StateListener2 {

    public MutableSetHolder(Set set) {
        super(set);
    }

    @Override
    public final void setLoading(boolean z) {

        dispatchEvent(
                new BooleanSetter(z)
        );
    }

    @Override
    public final void onStop() {

        // Stop dispatches the shared Futures.IDENTITY object rather than a new event.
        dispatchEvent(
                Futures.IDENTITY
        );
    }

    @Override
    public final void onTrackChanged(Token token) {

        dispatchEvent(
                new TrackEvent(token, 0)
        );
    }

    @Override
    public final void onTimelineChanged(Token token) {

        dispatchEvent(
                new TrackEvent(token, 3)
        );
    }

    @Override
    public final void onPlaybackError(Token token) {

        dispatchEvent(
                new com.facebook.appevents.e_2(token, 2)
        );
    }

    @Override
    public final void setPlaying(boolean z) {

        dispatchEvent(
                new BooleanFlagAction(z)
        );
    }
}
