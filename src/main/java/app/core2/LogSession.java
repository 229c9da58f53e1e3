package app.core2;

import android.media.metrics.LogSessionId;

/**
 * Holds a {@link LogSessionId}.
 */
public final class LogSession {
  /** Log session without logging. */
  public static final LogSession NONE = new LogSession(LogSessionId.LOG_SESSION_ID_NONE);

  public final LogSessionId sessionId;

  /** Creates a new log session. */
  public LogSession(LogSessionId sessionId) {
    this.sessionId = sessionId;
  }
}
