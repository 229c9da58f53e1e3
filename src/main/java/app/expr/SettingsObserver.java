/*
 * ContentObserver that calls FlagValue.handleContentChange on every change and ignores the
 * self-change argument.
 */
package app.expr;

import android.database.ContentObserver;

public final class SettingsObserver extends ContentObserver {
    public SettingsObserver() {
        super(null);
    }

    @Override
    public final void onChange(boolean self) {
        FlagValue.handleContentChange();
    }
}
