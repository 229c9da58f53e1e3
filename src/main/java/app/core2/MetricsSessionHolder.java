/*
 * Wraps a media metrics LogSessionId in a SessionContext. The no-arg form holds a null session and
 * is allowed only below SDK 31, which checkState enforces. The static block creates such a holder
 * only on older SDKs.
 */
package app.core2;

import android.media.metrics.LogSessionId;

public final class MetricsSessionHolder {
    public final SessionContext session;

    static {
        if (MediaUtil.sdkInt < 31) {
            new MetricsSessionHolder();
        } else {
            SessionContext none = SessionContext.NONE;
        }
    }

    public MetricsSessionHolder(LogSessionId id) {
        SessionContext sessionContext;
        sessionContext = new SessionContext(id);
        this.session = sessionContext;
    }

    public MetricsSessionHolder() {
        this.session = null;
        Assertions.checkState(MediaUtil.sdkInt < 31);
    }
}
