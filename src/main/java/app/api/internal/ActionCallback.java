/*
 * Listens for package broadcasts. When the intent's data names the package held in
 * ErrorDialogHelper.tag, it dismisses the dialog through its callback and unregisters itself from
 * the stored context.
 */
package app.api.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.common.ErrorDialogHelper;

/**
 * Waits for Play services to be installed while its error dialog shows, then dismisses the dialog and unregisters.
 */
public final class ActionCallback extends BroadcastReceiver {
    public Context context;
    public final DialogDismisser callback;

    public ActionCallback(DialogDismisser callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // The package name is the scheme-specific part of the intent's data URI; an intent without
        // data gives null.
        String packageName = data != null ? data.getSchemeSpecificPart() : null;
        if (ErrorDialogHelper.tag.equals(packageName)) {
            this.callback.dismissIfShowing();
            // Clearing context under the lock makes the unregister happen at most once if a second
            // matching broadcast arrives.
            synchronized (this) {
                if (this.context != null) {
                    this.context.unregisterReceiver(this);
                }
                this.context = null;
            }
        }
    }
}
