package app.expr;

import android.database.ContentObserver;

/** Watches the settings provider PropertyLookup reads; a change marks its cached values stale for the next lookup. */
public final class ChangeObserver extends ContentObserver {
    public ChangeObserver() {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        UrlConstants.initialized.set(true);
    }
}
