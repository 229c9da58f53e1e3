/*
 * Creates an Android media metrics playback session and returns a holder for its log session id.
 * The manager comes from a system service lookup. When the manager is missing, an error is logged
 * and the holder carries LogSessionId.LOG_SESSION_ID_NONE instead, so callers always get a
 * non-null holder. Registration with the state holder happens only when a session was created and
 * registerSession is true.
 */
package app.core2;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;

import app.text.StringTable;

/**
 * Creates a media metrics session for logging
 */
public final class MetricsSessionFactory {


    // Creates a session and optionally registers it with the given state holder.
    public static MetricsSessionHolder createSession(Context context, PlayerStateHolder sessionState,
                                                     boolean registerSession) {
        MediaMetricsManager manager = (MediaMetricsManager) context.getSystemService(StringTable.decode("", ""));

        PlaybackSessionWrapper sessionWrapper = manager == null ? null :
                new PlaybackSessionWrapper(context, manager.createPlaybackSession());

        if (sessionWrapper == null) {
            Log2.e(StringTable.decode("", ""), StringTable.decode("", ""));
            return new MetricsSessionHolder(LogSessionId.LOG_SESSION_ID_NONE);
        } else {
            if (registerSession) {
                sessionState.register(sessionWrapper);
            }

            LogSessionId sessionId = sessionWrapper.session.getSessionId();
            return new MetricsSessionHolder(sessionId);
        }

    }
}
