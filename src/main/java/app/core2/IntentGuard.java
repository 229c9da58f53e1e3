package app.core2;

import android.content.ClipData;
import android.content.Intent;

/** Checks for the one-shot immutable PendingIntent a service intent is wrapped in. */
public class IntentGuard {
    /** The clip data an intent without any is given, so nothing can fill it in later. */
    public static final ClipData DEFAULT_CLIP_DATA = ClipData.newIntent("", new Intent());

    /** Whether flags hold every bit of flag. */
    public static boolean isAllowed(int flags, int flag) {
        return (flags & flag) == flag;
    }
}
