package app.core2;

import app.util.PlaybackSession;

public final class DefaultTaskRunner extends TaskRunnerBase {
    public DefaultTaskRunner(RequestDispatcher requestDispatcher, PlaybackSession playbackSession) {
        super(requestDispatcher, playbackSession, null);
    }
}
