/*
 * Passes a metrics session's log session id to an AudioTrack and skips the call when the id is the
 * NONE value. A holder with no session throws NullPointerException.
 */
package app.core2;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

import java.util.Objects;

/**
 * Utils for {@link AudioTrack} logging.
 */
public final class AudioTrackLogging {

  public static void applyLogSessionId(AudioTrack audioTrack, MetricsSessionHolder localSessionId) {
    LogSessionId sessionId = Objects.requireNonNull(localSessionId.session).logSessionId;
    if (!sessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
        audioTrack.setLogSessionId(sessionId);
    }
  }
}
