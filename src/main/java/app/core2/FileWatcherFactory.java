/*
 * Each get resolves the context from its supplier afresh and returns that context's
 * ApplicationInfo, caching nothing between calls.
 */
package app.core2;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** The app's application info, from the context. */
public final class FileWatcherFactory implements Provider3 {
    public final Supplier context;

    public FileWatcherFactory(Supplier context) {
        this.context = context;
    }

    @Override
    public final ApplicationInfo get() {
        return ((Context) this.context.get()).getApplicationInfo();
    }
}
