/*
 * Copies a holder's log session id into a metrics builder's format as a string entry, and skips it
 * when the id equals the platform's no-session value.
 */
package app.core2;

import android.media.metrics.LogSessionId;

import stringtable.StringDecoder;

import java.util.Objects;

public final class MetricsSessionHelper {
    public static void copySessionId(MetricsBuilder metricsBuilder, MetricsSessionHolder metricsSessionHolder) {
        // The holder's session must be set; requireNonNull throws otherwise.
        SessionContext logSession = metricsSessionHolder.session;
        Objects.requireNonNull(logSession);
        LogSessionId sessionId = logSession.logSessionId;
        if (!sessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            metricsBuilder.format.setString(StringDecoder.decode("", ""), sessionId.getStringId());
        }
    }
}
