/*
 * Keeps one process-wide IdentifierStore built from the first Context passed to getInstance, and
 * serializes its reads and clears on the AdInfoStore class lock. fetchAdInfo resolves an
 * identifier only while a stored boolean preference is true, which it is when the preference is
 * absent, and otherwise returns a newly constructed BundleEntry.
 */
package app.core2;

import android.content.Context;

import java.io.IOException;

import javax.annotation.concurrent.GuardedBy;

import app.strings.MessageBuilder;

public final class AdInfoStore extends IdentifierStore {

    @GuardedBy("PaidV2LifecycleImpl.class")
    public static AdInfoStore instance;

    public AdInfoStore(Context context) {
        super(context, MessageBuilder.decode("", ""), MessageBuilder.decode("", ""), MessageBuilder.decode("", ""));
    }

    /**
     * Later calls return the existing instance and ignore their Context argument.
     */
    public static final AdInfoStore getInstance(Context context) {
        synchronized (AdInfoStore.class) {
            if (instance == null) {
                instance = new AdInfoStore(context);
            }
            return instance;
        }
    }

    public final BundleEntry fetchAdInfo(long timeout, boolean flag) throws IOException {
        synchronized (AdInfoStore.class) {
            return this.storage.prefs.getBoolean(MessageBuilder.decode("", ""), true) ? this.resolveId(null, null, timeout, flag) : new BundleEntry();
        }
    }

    public final void clearStored() throws IOException {
        synchronized (AdInfoStore.class) {
            // Nothing is cleared unless the preferences hold the appKey entry.
            if (this.storage.prefs.contains(this.appKey)) {
                clearStoredIds(false);
            }
        }
    }
}
