/*
 * A TaskRunnerBase built from a dispatcher and a playback session, with null passed as its third
 * argument.
 */
package app.core2;

import app.util.PlaybackSession;

public final class DefaultTaskRunner extends TaskRunnerBase {
    public DefaultTaskRunner(DatabaseExecutor requestDispatcher, PlaybackSession playbackSession) {
        super(requestDispatcher, playbackSession, null);
    }
}
