// Stand-in for Play services base's minified pending-intent flags: the base flag its pending intents carry, which
// Android 12 and later require to state mutability; these intents are never changed by their receiver.
package handlers;

import android.app.PendingIntent;

public final class PendingIntentFlags {
    public static final int BASE = PendingIntent.FLAG_IMMUTABLE;

    private PendingIntentFlags() {
    }
}
