package androidx.lifecycle;

import app.measurement.ValueSupplier2;

import java.util.Date;

/** Outlined steps. */
public final class p_2 implements ValueSupplier2 {
    /** A measurement flag provider for ConfigRegistry; the flag service is absent, so its entry keeps its default. */
    public static final p_2 c = new p_2();

    /** Seconds from 1904-01-01 to 1970-01-01 (UTC). */
    private static final long SECONDS_1904_TO_1970 = 2082844800L;

    private p_2() {
    }

    /** The date that a count of seconds since 1904-01-01 UTC (as MP4 boxes keep times) names. */
    public static Date g(long secondsSince1904) {
        return new Date((secondsSince1904 - SECONDS_1904_TO_1970) * 1000L);
    }

    /** The state loader over the context, its task holder and its state holder. */
    public static app.core2.StateLoader h(android.content.Context context, app.core2.TaskHolder2 tasks, app.core2.StateHolder state) {
        return new app.core2.StateLoader(context, tasks, state);
    }

    @Override
    public Object get2() {
        throw new IllegalStateException("flag service unavailable");
    }
}
