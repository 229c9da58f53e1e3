package app.core2;

import app.util.PlaybackSession;

/** Holds the settings session ObjectFactory2 hands out, as its response-info provider gave it. */
public final class SessionWrapper {
    public final PlaybackSession session;

    public SessionWrapper(PlaybackSession session) {
        this.session = session;
    }
}
