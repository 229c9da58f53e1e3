// Stands in for the ads SDK's request-trace factory, whose traces go to Play services' logging: no trace is recorded
// here, so each trace the callers start is a no-op builder (NoOpListener) that keeps nothing.
package app.events;

import android.content.Context;

import app.core2.EventBuilder;
import app.core2.NoOpListener;
import app.remote2.AdRequestParcel;

public final class CoroutineDelay {
    /** A trace of the given kind for the context. */
    public static EventBuilder create(Context context, int kind) {
        return new NoOpListener();
    }

    /** A trace of an ad request of the given format, at the given stage. */
    public static EventBuilder create(Context context, int format, int stage, AdRequestParcel request) {
        return new NoOpListener();
    }

    /** A trace of the given kind for the context. */
    public static EventBuilder createEvent(Context context, int kind) {
        return new NoOpListener();
    }
}
