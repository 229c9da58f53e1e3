package app.util;

import android.content.Context;

/** Starts a fresh read of whether the advertising id is the one that turns network debug logging on. */
public final class DebugLoggingUpdater {
    private DebugLoggingUpdater() {
    }

    public static void reset(Context context) {
        new AdIdFetcher(context).toFuture();
    }
}
