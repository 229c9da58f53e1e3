package app.core2;

import android.content.Context;

public class FlagUtils {
    /**
     * Readies the legacy click-signal engine for context before an ExtendedTaskFactory is built. The engine is a
     * plain stand-in here (it loads no program), so there is nothing to ready.
     */
    public static void prepare(Context context, boolean forceLoad) {
    }
}
