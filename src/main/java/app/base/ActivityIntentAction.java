/*
 * Starts a stored intent for a result from the given activity when IntentDialogClickListener's
 * click handling calls start. The request code is always 2, and a null intent means the click only
 * dismisses the dialog.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;

public final class ActivityIntentAction extends IntentDialogClickListener
{
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public ActivityIntentAction(final Intent intent, final Activity activity) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = 2;
    }

    @Override
    public final void start() {
        final Intent intent = this.intent;
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
