package app.core2;

import android.media.metrics.LogSessionId;

/** The media metrics session id a player reports under (API 31 on); NONE is the platform's empty id. */
public final class SessionContext {
    public static final SessionContext NONE = new SessionContext(LogSessionId.LOG_SESSION_ID_NONE);
    public final LogSessionId logSessionId;

    public SessionContext(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
