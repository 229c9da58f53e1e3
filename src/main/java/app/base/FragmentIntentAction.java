/*
 * A dialog action that starts its stored intent for a result through a LifecycleFragment, using
 * request code 2 like ActivityIntentAction. A null intent makes start do nothing.
 */
package app.base;

import android.content.Intent;

import app.api.internal.LifecycleFragment;

public final class FragmentIntentAction extends IntentDialogClickListener
{
    public final Intent intent;
    public final LifecycleFragment fragment;

    public FragmentIntentAction(final Intent intent, final LifecycleFragment fragment) {
        this.intent = intent;
        this.fragment = fragment;
    }

    @Override
    public final void start() {
        final Intent intent = this.intent;
        if (intent != null) {
            this.fragment.startActivityForResult(intent, 2);
        }
    }
}
