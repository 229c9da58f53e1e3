package app.async;

import app.core2.AnalyticsSession;
import app.core2.EventCallback;

/** Takes an AnalyticsSession's report upload off its pending list once the upload ends, either way. */
public final class TimeoutCallback implements EventCallback {
    public final AnalyticsSession session;
    public final Object future;
    public final int kind;

    public TimeoutCallback(AnalyticsSession session, Object future, int kind) {
        this.session = session;
        this.future = future;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        AnalyticsSession.pendingFutures.remove(future);
    }

    @Override
    public final void onFailure(Throwable t) {
        AnalyticsSession.pendingFutures.remove(future);
    }
}
